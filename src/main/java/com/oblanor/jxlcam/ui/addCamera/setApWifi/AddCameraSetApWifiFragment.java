/*
 * Screen of the add-camera flow that passes the Wi-Fi name and password held by the
 * activity-scoped AddCameraViewModel to its own AddCameraSetApWifiViewModel, which searches for a
 * camera and sets it up. onCreate has to run init before onStart, because onStart begins the
 * search that init creates. onStop halts that search whenever the screen leaves view. When binding
 * reports success, the whole hosting activity is finished rather than just this fragment.
 */
package com.oblanor.jxlcam.ui.addCamera.setApWifi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AddCameraSetApWifiFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;

public class AddCameraSetApWifiFragment extends BaseFragment {

    private AddCameraSetApWifiViewModel viewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a host activity the shared view model cannot be reached, so the fragment closes
        // before init runs.
        if(getActivity() == null) {
            finish();
            return;
        }

        // 将数据带过来进行配网
        final AddCameraViewModel parentViewModel = new ViewModelProvider(getActivity())
                .get(AddCameraViewModel.class);

        viewModel = new ViewModelProvider(this).get(AddCameraSetApWifiViewModel.class);

        viewModel.init(requireContext(), parentViewModel.getWifiSsid(),
                parentViewModel.getWifiPwd(), resp -> {
                    // Failures are not handled here: only success clears isAdd and closes the
                    // activity.
                    if(resp.getSuccess()) {
                        viewModel.isAdd.setValue(false);
                        if(getActivity() == null) {
                            return;
                        }
                        getActivity().finish();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddCameraSetApWifiFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.add_camera_set_ap_wifi_fragment, container, false);

        // The lifecycle owner lets the layout observe LiveData on the model, such as isAdd.
        binding.setLifecycleOwner(this);
        binding.setModel(viewModel);

        binding.titleBar.setLeftOnClickListener(view -> finish());

        // Shows a dialog whose OK button opens the system Wi-Fi settings.
        binding.btnToWifi.setOnClickListener(view -> {
            viewModel.connNotNetWifiDialog(getContext());
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart(requireActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }
}
