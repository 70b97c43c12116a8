/*
 * Runs the camera search step. It binds its view model and shows each search tick in the circular
 * progress view. The next button copies the found camera's uid into the activity-scoped
 * AddCameraViewModel, then moves to the write step. The fail button closes the activity.
 */
package com.oblanor.jxlcam.ui.addCamera.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraSearchFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSearchBan;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class AddCameraSearchFragment extends BaseFragment<AddCameraSearchViewModel, AddCameraSearchFragmentBinding> {
    private AddCameraViewModel cameraViewModel;
    
    
    @Override
    protected AddCameraSearchFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.add_camera_search_fragment, container, false);
    }
    
    
    @Override
    protected AddCameraSearchViewModel initViewModel() {
        return new ViewModelProvider(this).get(AddCameraSearchViewModel.class);
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Activity scope shares this instance with the later steps, which read the uid set here.
        cameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        mBinding.setViewModel(mViewModel);
        mBinding.btnNext.setOnClickListener(v -> {
            // The found camera is stored by the search listener and cleared when the search thread
            // starts.
            CameraSearchBan searchBan = mViewModel.getCameraSearchBan();
            // The uid is set before navigating so the write step sees it.
            cameraViewModel.setUid(searchBan.getUid());
            if (getView() != null)
                Navigation.findNavController(getView()).navigate(R.id.action_addCameraSearchFragment_to_addCameraWriteFragment);
        });
        mBinding.btnFail.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().finish();
        });
        
        // Tick counts, up to 100, shown only while the view exists.
        mViewModel.getProgress().observe(getViewLifecycleOwner(), integer -> mBinding.circleProgress.setmCurrentStep(integer));
        
        
    }
    
    
}
