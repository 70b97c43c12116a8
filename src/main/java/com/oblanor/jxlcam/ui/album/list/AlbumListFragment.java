/*
 * Shows the album as a three-column grid bound to an AlbumViewModel that is scoped to the
 * activity, so the other album screens share the same file list and current file. onCreate gets
 * the shared model and builds the adapter, and onCreateView then attaches that adapter to the
 * RecyclerView. On API 32 and below, the download button first goes through a storage-permission
 * check. A granted permission result then starts the same download call.
 */
package com.oblanor.jxlcam.ui.album.list;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AlbumListFragmentBinding;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class AlbumListFragment extends BaseFragment {

    /**
     * Request code for the storage permission. onRequestPermissionsResult acts only on results
     * that carry it.
     */
    private static final int PERMISSION_REQUESTCODE = 0b10001001100;

    private AlbumViewModel viewModel = null;

    private AlbumListItemAdater adater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host activity there is nothing to scope the view model to, so the fragment
        // finishes and both viewModel and adater stay null.
        if (getActivity() == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(getActivity()).get(AlbumViewModel.class);
        // The adapter is built here, before any view exists, because its constructor starts
        // observing the file list right away.
        adater = new AlbumListItemAdater(getContext(),viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AlbumListFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.album_list_fragment, container, false);
        fragmentBinding.setLifecycleOwner(getViewLifecycleOwner());

        fragmentBinding.setViewModel(viewModel);
        // The layout manager must be set before the adapter, because the adapter installs its
        // full-row header span lookup in onAttachedToRecyclerView only when it finds a
        // GridLayoutManager.
        fragmentBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        fragmentBinding.recyclerView.setAdapter(adater);

        fragmentBinding.titleBar.setLeftOnClickListener((v) -> finish());
        fragmentBinding.btnDownload.setOnClickListener((v) -> {
            // Newer APIs skip the write-storage check. When the helper returns false, the click
            // stops here, and the download can instead start from onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT <= 32 && !RTPermissionsManage.writeExternalStoragePermissionDialog(getActivity()))
                return;

            viewModel.btnDownload(getContext());
        });
        return fragmentBinding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("onRequestPermissionsResult: requestCode  =  "+requestCode );
        // The helper's boolean callback decides whether the download that was held back at the
        // click now runs.
        if (requestCode == PERMISSION_REQUESTCODE)
            RTPermissionsManage.RTPermissionsResult(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.read_storage_permission_msg), (b)->{
                if (b)
                    viewModel.btnDownload(getContext());
            });

    }
}
