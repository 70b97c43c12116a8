/*
 * Runs the camera reset step. It binds its view model and reads the add mode from the
 * activity-scoped AddCameraViewModel. The next button picks the following screen from that mode.
 */
package com.oblanor.jxlcam.ui.addCamera.reset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraResetFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class AddCameraResetFragment extends BaseFragment<AddCameraResetViewModel, AddCameraResetFragmentBinding> {
    private AddCameraViewModel camraViewModel;
    
    
    @Override
    protected AddCameraResetFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.add_camera_reset_fragment, container, false);
    }
    
    
    @Override
    protected AddCameraResetViewModel initViewModel() {
        return new ViewModelProvider(this).get(AddCameraResetViewModel.class);
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Activity scope shares this instance with the other add-camera steps, so the mode chosen
        // earlier is visible here.
        camraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        mBinding.setViewModel(mViewModel);
        mBinding.titleBar.setLeftOnClickListener(v -> finish());
        mBinding.btnNext.setOnClickListener(v -> {
            // Skips navigation when the fragment has no view.
            if (getView() == null)
                return;
            // AP0 and DQR both lead to the Wi-Fi step and AP1 leads to the AP UID step; any other
            // mode, null included, leaves the click without effect, and the constant-first equals
            // keeps null from throwing.
            if ("AP0".equals(camraViewModel.getAddMode())) {
                Navigation.findNavController(v).navigate(R.id.action_addCameraResetFragment_to_addCameraWifiFragment);
            } else if ("AP1".equals(camraViewModel.getAddMode())) {
                Navigation.findNavController(v).navigate(R.id.action_addCameraResetFragment_to_addCameraAPUIDFragment);
            } else if ("DQR".equals(camraViewModel.getAddMode())) {
                Navigation.findNavController(v).navigate(R.id.action_addCameraResetFragment_to_addCameraWifiFragment);
            }
        });
    }
    
    
}
