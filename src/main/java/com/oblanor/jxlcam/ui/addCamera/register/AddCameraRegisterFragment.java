/*
 * Runs the camera registration step. In onCreate it creates this screen's own view model and hands
 * it the uid, user and password held by the activity-scoped AddCameraViewModel. Once the activity
 * exists it binds the view model, wires the next and fail buttons, and shows each progress tick in
 * the circular progress view.
 */
package com.oblanor.jxlcam.ui.addCamera.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraRegisterFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class AddCameraRegisterFragment extends BaseFragment<AddCameraRegisterViewModel, AddCameraRegisterFragmentBinding> {
    
    
    @Override
    protected AddCameraRegisterFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.add_camera_register_fragment, container, false);
    }
    
    
    @Override
    protected AddCameraRegisterViewModel initViewModel() {
        
        return new ViewModelProvider(this).get(AddCameraRegisterViewModel.class);
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Activity scope makes this the same instance the earlier add-camera steps filled, so the
        // credentials come from those steps.
        AddCameraViewModel addCameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
        // config logs the camera in and starts the registration wait at once, so the wait begins
        // before the view is built.
        mViewModel.config(addCameraViewModel.getUid(), addCameraViewModel.getUser(), addCameraViewModel.getPassword());
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        mBinding.setViewModel(mViewModel);
        mBinding.btnNext.setOnClickListener(v -> {
            if (getView() != null)
                Navigation.findNavController(getView()).navigate(R.id.action_addCameraRegisterFragment_to_addCameraWriteFragment);
        });
        mBinding.btnFail.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().finish();
        });
        
        // Observing with the view's lifecycle owner stops updates once the view is gone; each
        // value is a tick count, up to 100.
        mViewModel.getProgress().observe(getViewLifecycleOwner(), integer -> mBinding.circleProgress.setmCurrentStep(integer));
        
    }
    
    
}
