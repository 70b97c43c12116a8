/*
 * Pages through the shared album list full-screen, one file per page. onCreateView wires the pager
 * adapter and a page callback that writes the selected file into currentLocalFile. onStart turns
 * edit mode off and jumps to getCurrentPosition, so the pager opens on the file that the list
 * screen set before navigating. The page fragments read the same edit mode to block playback.
 */
package com.oblanor.jxlcam.ui.album.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AlbumShowFragmentBinding;
import com.oblanor.jxlcam.ui.album.AlbumViewModel;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class AlbumShowFragment extends BaseFragment {

    private AlbumViewModel viewModel = null;
    private AlbumShowFragmentBinding fragmentBinding = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(getActivity()).get(AlbumViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.album_show_fragment, container, false);
        fragmentBinding.setLifecycleOwner(this);

        fragmentBinding.setViewModel(viewModel);
        // Pages are nested in this fragment, so they use its child fragment manager, and the
        // adapter follows this fragment's lifecycle.
        AlbumShowAdapter albumShowAdapter = new AlbumShowAdapter(getChildFragmentManager(), getLifecycle(), viewModel);
        fragmentBinding.viewPager.setAdapter(albumShowAdapter);

        fragmentBinding.titleBar.setLeftOnClickListener((v) -> finish());

        fragmentBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                LogUtils.d("onPageSelected: mPosition=" + position);
                // The position indexes the file list directly, which holds because the adapter
                // maps pages one-to-one onto it.
                viewModel.getCurrentLocalFile().setValue(viewModel.getLocalFiles().getValue().get(position));
            }
        });
        return fragmentBinding.getRoot();


    }

    @Override
    public void onStart() {
        super.onStart();

        // Edit mode is cleared so that the play button on each page responds.
        viewModel.getEditMode().setValue(false);
        // Jumps without animation. When the position changes, onPageSelected fires and stores the
        // same file again.
        fragmentBinding.viewPager.setCurrentItem(viewModel.getCurrentPosition(), false);
    }
}
