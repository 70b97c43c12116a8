/*
 * Shows the app's log files in a vertical list and refreshes them each time the screen starts. The
 * view model and adapter are made once in onCreate, so a rebuilt view reuses the same adapter. The
 * adapter fills itself from the view model's logs LiveData after loadingLogFiles sets a new list.
 */
package com.oblanor.jxlcam.ui.my.appLog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentAppLogBinding;

public class AppLogFragment extends BaseFragment {

    private AppLogViewModel viewModel = null;
    private AppLogAdater mAdater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AppLogViewModel.class);
        // Must come after the view model lookup, since the adapter subscribes to its logs when it
        // is constructed.
        mAdater = new AppLogAdater(getContext(), viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAppLogBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_log, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdater);
        binding.titleBar.setLeftOnClickListener(view -> finish());

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rescanning here picks up log files written while the screen was hidden.
        viewModel.loadingLogFiles();
    }
}
