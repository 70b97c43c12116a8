/*
 * Supplies one FileViewPagerFragment per entry of the view model's local file list, passing the
 * shared view model and that entry. Page count and page content both read the list's current
 * value, so it must be loaded before the pager asks.
 */
package com.oblanor.jxlcam.ui.localFiles.file;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FileAdapter extends FragmentStateAdapter {

    private FileViewModel mFileViewModel;

    public FileAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, FileViewModel mFileViewModel) {
        super(fragmentManager, lifecycle);
        this.mFileViewModel = mFileViewModel;
    }

    @Override
    public Fragment createFragment(int position) {
        return new FileViewPagerFragment(mFileViewModel, mFileViewModel.getLocalFiles().getValue().get(position));
    }

    @Override
    public int getItemCount() {
        return mFileViewModel.getLocalFiles().getValue().size();
    }
}
