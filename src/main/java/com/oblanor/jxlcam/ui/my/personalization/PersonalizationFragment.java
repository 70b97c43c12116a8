/*
 * Shows one switch for the personalization preference, stored in SharedPreferences through
 * SharedPreferencesUtils. onStart copies the stored value into the switch, and a click writes the
 * switch's new state back. The binding is kept as a field because both of these need it.
 */
package com.oblanor.jxlcam.ui.my.personalization;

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
import com.oblanor.jxlcam.databinding.FragmentPersonalizationBinding;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

public class PersonalizationFragment extends BaseFragment {

    private PersonalizationViewModel viewModel = null;
    private FragmentPersonalizationBinding binding = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PersonalizationViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalization, container, false);
        binding.setLifecycleOwner(this);

        binding.titleBar.setLeftOnClickListener(view -> finish());

        // A click listener fires only on user taps, so the setChecked call in onStart does not
        // write the value straight back.
        binding.switchCompat.setOnClickListener(view ->
                SharedPreferencesUtils.setPersonalization(getContext(), binding.switchCompat.isChecked()));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        boolean personalization = SharedPreferencesUtils.getPersonalization(getContext());
        // Reading on every start keeps the switch in step with the stored value after returning to
        // this screen.
        binding.switchCompat.setChecked(personalization);
    }
}
