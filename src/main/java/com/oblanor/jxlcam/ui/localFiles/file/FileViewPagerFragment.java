/*
 * Shows one local file as a pager page and opens the video player when its button is tapped
 * outside edit mode. The file's path is kept in the fragment arguments. initViewModel fetches the
 * activity-scoped view model when none was handed in, and the view-state callback binds both and
 * installs the click handler.
 */
package com.oblanor.jxlcam.ui.localFiles.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentFileViewPagerBinding;
import com.oblanor.jxlcam.ui.localFiles.LocalFile;
import com.oblanor.jxlcam.ui.localFiles.localVideoPlay.LocalVideoPlayActivity;

import java.io.File;

/**
 * One pager page for a single local file. The view model is handed in by the adapter and shared;
 * a page the system re-creates looks it up and rebuilds its file from its arguments.
 */
public class FileViewPagerFragment extends BaseFragment<FileViewModel, FragmentFileViewPagerBinding> {
    private LocalFile localFile;
    private FileViewModel viewModel;

    /**
     * Used when the system re-creates the page; the file is then rebuilt from the "url" argument
     * in initViewModel.
     */
    public FileViewPagerFragment() {
    }

    public FileViewPagerFragment(FileViewModel viewModel, LocalFile localFile) {
        this.viewModel = viewModel;
        this.localFile = localFile;
        Bundle args = new Bundle();
        args.putString("url", localFile.getUrl());
        setArguments(args);
    }

    @Override
    protected FragmentFileViewPagerBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_file_view_pager, container, false);
    }

    @Override
    protected FileViewModel initViewModel() {
        // Only a page built without a view model reaches this branch, and only then is the file
        // rebuilt, as a new LocalFile with the same path.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(getActivity(),
                    new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(FileViewModel.class);
            localFile = new LocalFile(new File(getArguments().getString("url")));
        }
        return viewModel;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mBinding.setViewModel(mViewModel);
        mBinding.setLocalFile(localFile);
        mBinding.btnAdd2.setOnClickListener(view -> {
            // Edit mode starts as false through its getter, so this unboxing has a value; taps are
            // ignored while editing.
            if (mViewModel.getEditMode().getValue()) {
                return;
            }
            // The file comes from the clicked view's tag rather than the field; with no tag the
            // tap does nothing.
            LocalFile localFile = (LocalFile) view.getTag();
            if (localFile == null) {
                return;
            }
            // Recorded as current before launching, so the pager's onStart can find its position
            // by URL on return.
            mViewModel.getCurrentLocalFile().setValue(localFile);
            Intent intent = new Intent(getActivity(), LocalVideoPlayActivity.class);
            intent.putExtra("url",localFile.getUrl());
            intent.putExtra("name",localFile.getFileName());
            startActivity(intent);
        });
    }
}
