/*
 * Hosts the pager over the local files, sharing the activity-scoped FileViewModel. When view state
 * is restored, it installs the page adapter, the back action and the binding, and keeps the view
 * model's current file in step with the page shown. On each start it leaves edit mode and returns
 * the pager to the current file.
 */
package com.oblanor.jxlcam.ui.localFiles.file;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentFileBinding;

public class FileFragment extends BaseFragment<FileViewModel, FragmentFileBinding> {
    private static final String TAG = "LocalFileFragment";
    private FileAdapter adapter;


    @Override
    protected FragmentFileBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_file, container, false);
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        adapter = new FileAdapter(getChildFragmentManager(), getLifecycle(), mViewModel);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.setViewModel(mViewModel);

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d(TAG, "onPageSelected: mPosition=" + position);
                // Feeds the selected page back as the current file, which getCurrentPosition later
                // maps back to an index by URL.
                mViewModel.getCurrentLocalFile().setValue(mViewModel.getLocalFiles().getValue().get(position));
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        mViewModel.getEditMode().setValue(false);
        // Passing false jumps without a scroll animation; position 0 is used when no current file
        // is set or it is no longer in the list.
        mBinding.viewPager.setCurrentItem(mViewModel.getCurrentPosition(), false);
    }

    @Override
    public FileViewModel initViewModel() {
        // Scoped to the activity, so this is the same instance the activity and the pages use.
        return new ViewModelProvider(getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(FileViewModel.class);
    }
}
