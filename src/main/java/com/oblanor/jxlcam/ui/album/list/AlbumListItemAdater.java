/*
 * Flattens the view model's local file list into a sectioned grid: a header entry (file type 0)
 * goes before the first file of each group. The constructor observes the LiveData and rebuilds the
 * whole list on each change. The view type, the holder choice and the span lookup all key off file
 * type 0, so headers get menu holders and fill a full row. File cells toggle selection and keep
 * the haveChosen count in edit mode, open the show screen otherwise, and enter edit mode on a long
 * press.
 */
package com.oblanor.jxlcam.ui.album.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.databinding.AlbumListItemBinding;
import com.oblanor.jxlcam.databinding.AlbumListItemMenuBinding;
import com.oblanor.jxlcam.ui.album.AlbumModel;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;

import java.util.ArrayList;

public class AlbumListItemAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CameraItemAdater";

    /**
     * Headers and files in display order, rebuilt from scratch on each emission.
     */
    private ArrayList<AlbumModel> albumModels = new ArrayList<>();

    private Context mContext;
    private AlbumViewModel mViewModel;

    public AlbumListItemAdater(Context context, AlbumViewModel viewModel) {
        this.mContext = context;
        this.mViewModel = viewModel;

        // The context must be a LifecycleOwner, because the cast throws otherwise. Observation
        // follows that owner's lifecycle.
        viewModel.getLocalFiles().observe((LifecycleOwner) context, (list -> {
            albumModels.clear();
            if (list == null)
                return;
            // Example: files in groups A, A, B become [header A, A1, A2, header B, B1]. A later A
            // file would be appended after B1 with no new header, because the header search covers
            // the whole list.
            for (int i = 0; i < list.size(); i++) {
                if (isExistGroup(albumModels, list.get(i).getGroup()))
                    albumModels.add(new AlbumModel(list.get(i).getGroup()));//添加分组
                albumModels.add(list.get(i));//添加分组子项
            }
            notifyDataSetChanged();
        }));
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks a group header; any other value is treated as a file cell.
        return albumModels.get(position).getFileType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            AlbumListItemMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.album_list_item_menu, parent, false);
            return new AlbumListItemMenuVH(binding);
        }
        AlbumListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.album_list_item, parent, false);
        // Only file cells get a lifecycle owner, so LiveData values bound in their layout refresh
        // on their own.
        binding.setLifecycleOwner((LifecycleOwner) mContext);
        return new AlbumListItemVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type is the one it was created with, so each cast matches its class.
        if (holder.getItemViewType() == 0) {
            ((AlbumListItemMenuVH) holder).update(albumModels.get(position));
        } else {
            ((AlbumListItemVH) holder).update(albumModels.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lManager = recyclerView.getLayoutManager();
        if (lManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) lManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 3 spans, a header takes 3 and a file takes 1, so each group
                    // starts on a new row.
                    return getItemViewType(position) == 0 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return albumModels == null ? 0 : albumModels.size();
    }

    // Returns true when no group header with this name is in the list yet
    private boolean isExistGroup(ArrayList<AlbumModel> albumModels, String group) {
        // Only header entries are compared, by file name, so a file named like a group does not
        // count. The group must be non-null, or equals throws.
        for (int i = 0; i < albumModels.size(); i++)
            if (albumModels.get(i).getFileType() == 0 && group.equals(albumModels.get(i).getFileName()))
                return false;
        return true;
    }

    /**
     * Header holder: it binds the entry and the view model and sets no click handling.
     */
    private class AlbumListItemMenuVH extends BaseBindViewHolder<AlbumListItemMenuBinding> {

        public AlbumListItemMenuVH(AlbumListItemMenuBinding binding) {
            super(binding);
        }

        public void update(AlbumModel file) {
            if (file == null)
                return;
            getBinding().setLocalFile(file);
            getBinding().setViewModel(mViewModel);

        }
    }

    private class AlbumListItemVH extends BaseBindViewHolder<AlbumListItemBinding> {


        public AlbumListItemVH(AlbumListItemBinding binding) {
            super(binding);
        }

        public void update(AlbumModel file) {
            if (file == null)
                return;
            getBinding().setLocalFile(file);
            getBinding().setViewModel(mViewModel);
            // Applies the new bindings now rather than on the next frame, so a recycled cell never
            // shows the previous file.
            getBinding().executePendingBindings();

            // Listeners are replaced on every bind so that they capture the file now shown.
            getBinding().view.setOnClickListener((v) -> {
                // Edit mode must hold a value, because it is unboxed here.
                if (mViewModel.getEditMode().getValue()) {
                    boolean isChecked = Boolean.TRUE.equals(file.getIsChecked().getValue());
                    file.getIsChecked().setValue(!isChecked);
                    // Keeps haveChosen in step with the toggle. Example: with 2 chosen, checking a
                    // file gives 3, and unchecking one gives 1.
                    int negative = mViewModel.getHaveChosen().getValue();
                    if (file.getIsChecked().getValue()) negative++;
                    else negative--;
                    mViewModel.getHaveChosen().setValue(negative);
                } else {
                    // The current file is set before navigating so that the show screen can find
                    // it.
                    mViewModel.getCurrentLocalFile().setValue(file);
                    NavController navController = Navigation.findNavController(v);
                    navController.navigate(R.id.action_albumListFragment_to_albumShowFragment);
                }

            });
            // Always returns true, so no click follows the long press. It only turns edit mode on
            // and never off.
            getBinding().view.setOnLongClickListener((v) -> {
                if (mViewModel.getEditMode().getValue())
                    return true;
                else{
                    mViewModel.btnEditMode(true);
                    return true;
                }
            });

        }
    }
}
