/*
 * Turns the view model's list of photo directories into list rows and handles taps on them. Each
 * directory name is treated as a camera uid; its display name comes from CameraManage when that
 * camera is known, otherwise the uid itself is shown. A tap opens FileFragmentActivity for that
 * uid. A long press asks for confirmation and then calls deletePhotos, which reloads the directory
 * list, so the observer runs again and the rows are rebuilt without the deleted folder.
 */
package com.oblanor.jxlcam.ui.main.photo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.ItemPhotoBinding;
import com.oblanor.jxlcam.ui.localFiles.FileFragmentActivity;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import java.io.File;
import java.util.ArrayList;

public class PhotoItemAdater extends BaseBindingAdapter<PhotoItemModel, PhotoItemAdater.PhotoItemHolder> {
    private static final String TAG = "CameraItemAdater";

    /**
     * Supplies the directory list that feeds the rows and performs the deletions.
     */
    private final PhotoViewModel mViewModel;

    public PhotoItemAdater(Context ctx, PhotoViewModel viewModel) {
        super(ctx);
        this.mViewModel = viewModel;

        // Observed for the activity's lifetime, so it is removed when the activity is destroyed.
        // Every change rebuilds the whole row list.
        mViewModel.getPhotoDirectorys().observe((LifecycleOwner) ctx, new Observer<ArrayList<File>>() {
            @Override
            public void onChanged(ArrayList<File> files) {
                ArrayList<PhotoItemModel> models = new ArrayList<>();

                for(File file : files){
                    // For example, a folder named "ABC123" with no matching camera gives a row
                    // whose uid and name are both "ABC123".
                    String uid = file.getName();
                    String name = uid;

                    // The name is looked up only when the list changes, so renaming a camera shows
                    // up after the next directory reload.
                    BaseCamera camera = CameraManage.getInstance().getCamera(uid);
                    if(camera != null){
                        name = camera.getName();
                    }

                    models.add(new PhotoItemModel(uid, name));
                }

                // The whole rebuilt list is passed to the base adapter in a single call.
                onRefreshData(models);
            }
        });
    }

    @NonNull
    @Override
    public PhotoItemHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_photo, parent, false);
        return new PhotoItemHolder(binding);
    }


    @Override
    public void onBindVH(@NonNull PhotoItemHolder holder, int position) {
        // The position indexes the list most recently given to onRefreshData.
        PhotoItemModel item = mDataList.get(position);
        // The click listeners read the row model from the itemPhoto view's tag, which this method
        // does not set directly.
        holder.getBinding().setViewModel(item);
    }


    /**
     * Inner class so the listeners can reach mContext and mViewModel. Listeners are attached once
     * per holder and read the model at click time, so they still work after the holder is rebound
     * to another row.
     */
    class PhotoItemHolder extends BaseBindViewHolder<ItemPhotoBinding> {

        public PhotoItemHolder(ItemPhotoBinding binding) {
            super(binding);

            binding.itemPhoto.setOnClickListener(view -> {
                PhotoItemModel model = (PhotoItemModel)view.getTag();
                // A view with no tag has no bound row, so the tap is ignored.
                if(model == null){
                    return;
                }

                Intent intent = new Intent(mContext, FileFragmentActivity.class);
                // Uid and name are read from the LiveData at tap time and passed to the file
                // screen as the "uid" and "name" extras.
                intent.putExtra("uid", model.getUid().getValue());
                intent.putExtra("name", model.getName().getValue());

                mContext.startActivity(intent);
            });


            binding.itemPhoto.setOnLongClickListener(view -> {
                PhotoItemModel model = (PhotoItemModel)view.getTag();
                if(model == null){
                    // Returns true even when ignoring the press, so the long press is consumed and
                    // no click follows.
                    return true;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(mContext.getResources().getString(R.string.delete_photos_title));
                builder.setMessage(mContext.getResources().getString(R.string.delete_photos_msg, model.getName().getValue()));

                builder.setPositiveButton(mContext.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the folder and reloads the list; the observer then refreshes the
                        // rows.
                        mViewModel.deletePhotos(model.getUid().getValue());
                        dialog.dismiss();
                    }
                });

                builder.setNeutralButton(mContext.getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();

                return true;
            });
        }
    }
}
