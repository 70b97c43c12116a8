/*
 * Shows the live view's function items in a four-column grid for the camera held by the
 * activity-scoped CameraViewModel. onCreate hands that camera to this fragment's own view model
 * and builds an adapter holding both view models. onActivityCreated then binds both view models to
 * the layout and attaches the adapter, so it relies on onCreate having run first.
 */
package com.oblanor.jxlcam.ui.camera.live.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.FragmentCameraLiveFunctionBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class CameraFunctionFragment extends BaseFragment<CameraFunctionViewModel, FragmentCameraLiveFunctionBinding> {

    private static final String TAG = "CameraLivePlay_Function";

    /**
     * Looked up from the host activity's provider, so it is the same instance any other caller of
     * that activity's provider gets.
     */
    private CameraViewModel cameraViewModel;
    private CameraFunctionAdapter adapter;

    @Override
    protected FragmentCameraLiveFunctionBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_camera_live_function, container, false);
    }

    @Override
    public CameraFunctionViewModel initViewModel() {
        return new ViewModelProvider(this).get(CameraFunctionViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity rather than this fragment, so the camera comes from state that
        // outlives this fragment.
        cameraViewModel = new ViewModelProvider(getActivity()).get(CameraViewModel.class);

        mViewModel.setCamera(cameraViewModel.getCamera());

        // Built once per fragment instance, before any view exists, so a recreated view reuses it
        // when onActivityCreated attaches it again.
        adapter = new CameraFunctionAdapter(getContext(), mViewModel, cameraViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bindings observe LiveData with the fragment's view lifecycle.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setViewModel(mViewModel);
        mBinding.setCameraViewModel(cameraViewModel);

        // Four cells per row; later items wrap onto new rows.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.recyclerView.setAdapter(adapter);
    }
}
