/*
 * Creates one AlbumShowViewPagerFragment per entry of the view model's local file list, so page
 * positions equal list indexes. The list must be non-null whenever the pager asks for the count or
 * a page.
 */
package com.oblanor.jxlcam.ui.album.show;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.oblanor.jxlcam.ui.album.AlbumViewModel;

public class AlbumShowAdapter extends FragmentStateAdapter {

    private AlbumViewModel mFileViewModel;

    public AlbumShowAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, AlbumViewModel viewModel) {
        super(fragmentManager, lifecycle);
        this.mFileViewModel = viewModel;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Passes the model and file directly. The page also stores the file's url so that it can
        // rebuild itself after re-creation.
        return new AlbumShowViewPagerFragment(mFileViewModel,mFileViewModel.getLocalFiles().getValue().get(position));
    }

    @Override
    public int getItemCount() {
        return mFileViewModel.getLocalFiles().getValue().size();
    }
}
