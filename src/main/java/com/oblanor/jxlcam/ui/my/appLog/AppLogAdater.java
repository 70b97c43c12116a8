package com.oblanor.jxlcam.ui.my.appLog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.ItemAppLogBinding;

import java.io.File;
import java.util.List;

public class AppLogAdater extends BaseBindingAdapter<File, AppLogAdater.AppLogHolder> {

    private AppLogViewModel mViewModel;

    public AppLogAdater(Context context, AppLogViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        // observeForever is not tied to any lifecycle, so the list refreshes whenever logs
        // changes, whatever state the fragment is in. The observer is removed while the list is
        // detached from the window and added again when the list is attached.
        observeWhileAttached(mViewModel.getLogs(), new Observer<List<File>>() {
            @Override
            public void onChanged(List<File> files) {
                // A null list is ignored and the previous rows stay shown.
                if (files == null) return;
                onRefreshData(files);
            }
        });
    }

    @Override
    public AppLogHolder onCreateVH(ViewGroup parent, int viewType) {
        ItemAppLogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_app_log, parent, false);
        return new AppLogHolder(binding);
    }

    @Override
    public void onBindVH(AppLogHolder holder, int position) {
        holder.update(mDataList.get(position));
    }

    class AppLogHolder extends BaseBindViewHolder<ItemAppLogBinding>{

        public AppLogHolder(ItemAppLogBinding binding) {
            super(binding);
        }

        public void update(File file) {
            // A null or no-longer-existing file clears this holder's file so no earlier row shows.
            if (file == null || !file.exists()) {
                getBinding().setLocalFile(null);
                return;
            }
            getBinding().setLocalFile(file);
            // Hands the view model to the row layout so the item can call into it.
            getBinding().setViewModel(mViewModel);
        }
    }
}
