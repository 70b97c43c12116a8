/*
 * Feeds a grid RecyclerView from the file list held in FileViewModel. An observer on that LiveData
 * rebuilds localFiles, inserting a header row before each group's first file, then refreshes the
 * whole list. View type 0 marks headers, which get their own layout and span a full grid row; any
 * other type is a file cell. Clicking a file cell toggles its selection in edit mode, or otherwise
 * stores it as the current file and navigates to the media screen, and a long click turns edit
 * mode on. The observer is added at construction and is then added or removed as the RecyclerView
 * attaches and detaches.
 */
package com.oblanor.jxlcam.ui.localFiles.fileList;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.databinding.ItemFileBinding;
import com.oblanor.jxlcam.databinding.ItemGroupBinding;
import com.oblanor.jxlcam.ui.localFiles.LocalFile;
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;

import java.util.ArrayList;

public class FileListAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "CameraItemAdater";
    private Context mContext;
    private FileViewModel mViewModel;
    /**
     * Flattened rows shown by the adapter: group headers interleaved with files, rebuilt from
     * scratch on every change.
     */
    private ArrayList<LocalFile> localFiles = new ArrayList<>();
    /**
     * Kept in a field so the same instance can be removed later; LiveData ignores a repeated
     * observeForever of an observer it already holds forever.
     */
    private Observer<ArrayList<LocalFile>> mObserver;
    private View.OnAttachStateChangeListener mAttachListener;

    public FileListAdater(Context context, FileViewModel viewModel) {
        this.mContext = context;
        this.mViewModel = viewModel;
        mViewModel.getLocalFiles().observeForever(mObserver = new Observer<ArrayList<LocalFile>>() {
            @Override
            public void onChanged(ArrayList<LocalFile> data) {

                // Cleared first so each emission replaces every row; with null data the list stays
                // empty.
                localFiles.clear();
                if (data == null) {
                    return;
                }
                // Example, provided a header row reports type 0 and its group as file name: files
                // a and b in group X, then c in group Y, become [X header, a, b, Y header, c]. A
                // group that reappears later in the input gets no second header, so [a(X), c(Y),
                // d(X)] becomes [X, a, Y, c, d].
                for (int i = 0; i < data.size(); i++) {
                    /** 添加布局和分组 */
                    if (isExistGroup(localFiles, data.get(i).getGroup())) {
                        /** 添加分组标题 */
                        localFiles.add(new LocalFile(data.get(i).getGroup()));
                    }
                    /** 添加文件 */
                    localFiles.add(data.get(i));
                }
                // Notifies a whole-list change; no per-row difference is computed.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a group header; every other value is treated as a file cell by the methods
        // below.
        return localFiles.get(position).getFileType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            ItemGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group, parent, false);
            return new GroupHolder(binding);

        } else {
            ItemFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_file, parent, false);
            // The cast requires the context given to the constructor to implement LifecycleOwner,
            // or this throws ClassCastException.
            binding.setLifecycleOwner((LifecycleOwner) mContext);
            return new FileHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's view type decides the cast, matching the type onCreateViewHolder used to
        // build it.
        if (holder.getItemViewType() == 0) {
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.getBinding().setLocalFile(localFiles.get(position));
            groupHolder.getBinding().setViewModel(mViewModel);

        } else {
            FileHolder fileHolder = (FileHolder) holder;
            fileHolder.getBinding().setLocalFile(localFiles.get(position));
            fileHolder.getBinding().setViewModel(mViewModel);
            // Applies the new file to the views now rather than on the next frame, so a recycled
            // cell does not briefly show the previous file.
            fileHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers again in case the observer was removed on detach; if it is still registered
        // this is a no-op.
        mViewModel.getLocalFiles().observeForever(mObserver);
        // Re-registers when the list returns to a window and removes the observer when it leaves,
        // so updates stop while it is off screen.
        mAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mViewModel.getLocalFiles().observeForever(mObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mViewModel.getLocalFiles().removeObserver(mObserver);
            }
        };
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager set before setAdapter gets this lookup: headers take the full
        // span count, which is a whole row, and files take one cell each.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == 0) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Undoes both registrations so the view model no longer references this adapter.
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        mViewModel.getLocalFiles().removeObserver(mObserver);
    }

    @Override
    public int getItemCount() {
        return localFiles.size();
    }

    private class GroupHolder extends BaseBindViewHolder<ItemGroupBinding> {
        public GroupHolder(ItemGroupBinding binding) {
            super(binding);
        }
    }

    private class FileHolder extends BaseBindViewHolder<ItemFileBinding> {
        public FileHolder(ItemFileBinding binding) {
            super(binding);

            binding.view.setOnClickListener((view) -> {
                LocalFile tag = (LocalFile) view.getTag();
                // A cell without a LocalFile tag ignores the click.
                if (tag == null) {
                    return;
                }
                // In edit mode a click toggles selection and keeps the chosen count in step: +1
                // when it becomes checked, -1 when unchecked. Unboxing these values needs
                // editMode and haveChosen to be non-null.
                if (mViewModel.getEditMode().getValue()) {
                    // A null checked state counts as unchecked.
                    boolean check = Boolean.TRUE.equals(tag.getIsChecked().getValue());
                    tag.getIsChecked().setValue(!check);
                    int count = mViewModel.getHaveChosen().getValue();
                    if (tag.getIsChecked().getValue()) {
                        mViewModel.getHaveChosen().setValue(count + 1);
                    } else {
                        mViewModel.getHaveChosen().setValue(count - 1);
                    }

                } else {
                    // The file is set as current before navigate is called, so it is already in
                    // place when the next screen starts.
                    mViewModel.getCurrentLocalFile().setValue(tag);
                    Navigation.findNavController(view).navigate(R.id.action_localFolderFragment_to_mediaFileFragment);
                }

            });
            binding.view.setOnLongClickListener((view) -> {
                LocalFile tag = (LocalFile) view.getTag();
                if (tag == null) {
                    return true;
                }
                //编辑模式
                if (mViewModel.getEditMode().getValue()) {
                } else {
                    mViewModel.btnEditMode(true);
                }
                // Returning true consumes the long press, so the click listener above does not
                // also fire; a long press while already in edit mode does nothing else.
                return true;
            });
        }
    }

    /**
     * 当前组标题尚未存在于数据Array中时返回true
     */
    private boolean isExistGroup(ArrayList<LocalFile> locals, String group){
        // A linear scan over the rows built so far, so a rebuild costs time growing with the
        // square of the row count. It returns false as soon as a type-0 row carries this group as
        // its name, and true otherwise; a null group throws NullPointerException.
        for (int i = 0; i < locals.size(); i++) {
            if (locals.get(i).getFileType() == 0 && group.equals(locals.get(i).getFileName())) {
                return false;
            }
        }
        // Logged at error level once for each header about to be added.
        Log.e(TAG, "isExistGroup: group = " + group);
        return true;
    }
}
