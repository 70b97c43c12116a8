/*
 * Runs the camera-check screen of the add-camera flow. It passes the uid and Wi-Fi credentials
 * from the activity-scoped AddCameraViewModel to its own view model, whose setParam starts an AP
 * login. A status observer then chains each finished stage to the next: the AP login result calls
 * setCameraWifi, and the Wi-Fi result calls loginCamera. The Next button moves on to the write
 * screen and the Fail button closes the activity. Between onStart and onStop a connectivity
 * broadcast receiver is registered, and it toasts any non-empty Wi-Fi name it reports.
 */
package com.oblanor.jxlcam.ui.addCamera.check;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraCheckFragmentBinding;
import com.oblanor.jxlcam.receiver.WifiReceiver;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class AddCameraCheckFragment extends BaseFragment<AddCameraCheckViewModel, AddCameraCheckFragmentBinding> {

    /**
     * Both are created in registerReceiverWifi; a non-null mIntentFilter marks that the receiver
     * is currently registered.
     */
    private WifiReceiver mWifiReceiver = null;
    private IntentFilter mIntentFilter = null;

    @Override
    protected AddCameraCheckFragmentBinding initBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.add_camera_check_fragment, container, false);
    }

    @Override
    public AddCameraCheckViewModel initViewModel() {
        return new ViewModelProvider(this).get(AddCameraCheckViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The retained view model keeps the status observer registered across fragment
        // recreation, so the observer is registered only once per view model.
        boolean firstSetup = !mViewModel.getRegisteredStatus().hasObservers();
        mBinding.setViewModel(mViewModel);


        mBinding.btnNext.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_addCameraCheckFragment_to_addCameraWriteFragment);
        });

        // Gives up on the flow by finishing the host activity; with no attached activity the click
        // does nothing.
        mBinding.btnFail.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        });

        if (firstSetup) {
            // observeForever delivers every status even while the fragment is stopped, so the AP
            // login, Wi-Fi and P2P login chain keeps advancing in the background. The observer holds
            // only the view model, not this fragment.
            AddCameraCheckViewModel viewModel = mViewModel;
            viewModel.getRegisteredStatus().observeForever(integer -> {

                switch (integer) {
                    case AddCameraCheckViewModel.REGIST_AP_LOGIN_RESULT:
                        //登录AP成功
                        viewModel.setCameraWifi();
                        break;
                    case AddCameraCheckViewModel.REGIST_AP_SETWIFI_RESULT:
                        //设置网络配置成功
                        viewModel.loginCamera();
                        break;
                }
            });
        }

        // Without an activity there is no shared AddCameraViewModel to read, so setParam is
        // skipped and no AP login starts.
        if (getActivity() == null) {
            return;
        }
        AddCameraViewModel addCameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
        // setParam starts a new AP login thread on every call, including when the fragment is
        // recreated over a kept view model.
        mViewModel.setParam(addCameraViewModel.getUid(), addCameraViewModel.getWifiSsid(), addCameraViewModel.getWifiPwd());
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiverWifi(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterReceiverWifi(getContext());
    }

    /**
     * Creates a fresh receiver on each start; a null context skips registration and leaves
     * mIntentFilter null, so the matching unregister also does nothing.
     */
    protected void registerReceiverWifi(Context context) {
        if (context == null) {
            return;
        }

        mWifiReceiver = new WifiReceiver();
        mWifiReceiver.setListener(wifiName -> {
            if (getContext() == null) {
                return;
            }
            if (!TextUtils.isEmpty(wifiName)) {
                Toast.makeText(getContext().getApplicationContext(), this.getString(R.string.connected) + "WIFI :" + wifiName, Toast.LENGTH_LONG).show();
            }
        });

        mIntentFilter = new IntentFilter();
        // Listens for the system broadcast sent whenever network connectivity changes.
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        context.registerReceiver(mWifiReceiver, mIntentFilter);
    }

    protected void unRegisterReceiverWifi(Context context) {
        if (context == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a null filter stands for "not registered" and blocks a second unregister.
        if (mIntentFilter == null) {
            return;
        }
        context.unregisterReceiver(mWifiReceiver);
        mIntentFilter = null;
    }

}
