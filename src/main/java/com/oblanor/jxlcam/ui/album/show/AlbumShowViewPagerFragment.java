/*
 * Shows one album file as a pager page, with a play button that opens LocalVideoPlayActivity. The
 * adapter creates it with the shared view model and file. After system re-creation through the
 * no-argument constructor, it takes the view model from the activity and rebuilds the file from
 * the saved url argument.
 */
package com.oblanor.jxlcam.ui.album.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AlbumShowViewPagerFragmentBinding;
import com.oblanor.jxlcam.ui.album.AlbumModel;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;
import com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayActivity;

import java.io.File;

public class AlbumShowViewPagerFragment extends BaseFragment {

    private AlbumViewModel viewModel;

    private AlbumModel albumModel;

    /**
     * Needed by the system to re-create the page, and leaves both fields null.
     */
    public AlbumShowViewPagerFragment() {
    }

    public AlbumShowViewPagerFragment(AlbumViewModel viewModel,AlbumModel file) {
        this.viewModel = viewModel;
        this.albumModel = file;
        // A page the system re-creates gets only its arguments back.
        Bundle args = new Bundle();
        args.putString("url", file.getUrl());
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null only after re-creation, when the adapter's constructor did not run.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);
        }
        if (albumModel == null && getArguments() != null) {
            // The rebuilt model is made from the file path alone.
            albumModel = new AlbumModel(new File(getArguments().getString("url")));
        }
        AlbumShowViewPagerFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.album_show_view_pager_fragment, container, false);
        fragmentBinding.setLifecycleOwner(this);

        fragmentBinding.setLocalFile(albumModel);

        fragmentBinding.btnPlay.setOnClickListener(v->{
            // Taps do nothing in edit mode. AlbumShowFragment turns it off in onStart.
            if (viewModel.getEditMode().getValue())
                return;

            // The file comes from the button's tag, not from albumModel, and a button without a
            // tag does nothing.
            AlbumModel file = (AlbumModel) v.getTag();
            if (file == null)
                return;

            // The file is marked current before the player opens. The player receives the url and
            // the name as extras.
            viewModel.getCurrentLocalFile().setValue(file);
            Intent intent = new Intent(getActivity(), LocalVideoPlayActivity.class);
            intent.putExtra("url", file.getUrl());
            intent.putExtra("name", file.getFileName());
            startActivity(intent);
        });

        return fragmentBinding.getRoot();
    }



}
