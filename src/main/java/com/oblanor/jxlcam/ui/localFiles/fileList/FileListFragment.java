/*
 * Hosts the local file list screen. It builds the binding, takes the activity-scoped FileViewModel
 * and wires a three-column grid to FileListAdater. The download button calls the view model's
 * download, going through a storage permission check first on older Android versions, and a
 * granted permission result retries that same download.
 */
package com.oblanor.jxlcam.ui.localFiles.fileList;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.oblanor.jxlcam.databinding.FragmentFileListBinding;
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;
import com.oblanor.jxlcam.utils.RTPermissionsManage;

public class FileListFragment extends BaseFragment<FileViewModel, FragmentFileListBinding> {
    private static final String TAG = "PhotoFragment";
    private FileListAdater adater;
    private static final int PERMISSION_REQUESTCODE = 1100;

    @Override
    protected FragmentFileListBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_file_list, container, false);
    }

    @Override
    public FileViewModel initViewModel() {
        // Scoped to the activity, so every caller in the same activity gets one shared
        // FileViewModel, including the selection and current file the adapter writes.
        return new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(FileViewModel.class);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mBinding.setViewModel(mViewModel);

        adater = new FileListAdater(getContext(), mViewModel);

        /** 设置列表管理器 */
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The layout manager is set before the adapter because the adapter installs its header
        // span lookup only if a GridLayoutManager is present when it attaches.
        mBinding.recyclerView.setAdapter(adater);

        mBinding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mBinding.btnDownload.setOnClickListener((view) -> {
            // S_V2 is API 32. At or below it WRITE_EXTERNAL_STORAGE is checked first, and a false
            // result stops here without downloading; on newer versions the download starts
            // directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (!RTPermissionsManage.writeExternalStoragePermissionDialog(getActivity())) {
                    return;
                }
            }
            mViewModel.btnDownload(getContext());
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: requestCode  =  " + requestCode);
        switch (requestCode) {
            /**
             * 向外部存储写入权限
             */
            case PERMISSION_REQUESTCODE:
                // For PERMISSION_REQUESTCODE the result is passed to RTPermissionsResult with a
                // callback that starts the download only when granted; other request codes are
                // ignored.
                RTPermissionsManage.RTPermissionsResult(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.read_storage_permission_msg), (granted) -> {
                            if (granted) {
                                mViewModel.btnDownload(getContext());
                            }
                        });
                break;
            default:
                break;
        }
    }
}
