/*
 * Shows the about screen, binding ASViewModel's version, message, loading and update flags into
 * the fragment_as layout. The view model is fetched once in onCreate and scoped to this fragment,
 * so it survives view recreation.
 */
package com.oblanor.jxlcam.ui.my.as;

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
import com.oblanor.jxlcam.databinding.FragmentAsBinding;

public class ASFragment extends BaseFragment {

    private ASViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ASViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_as, container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not push later changes,
        // such as values posted from the network callback, into the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.titleBar.setLeftOnClickListener(view -> finish());
        return binding.getRoot();
    }
}
