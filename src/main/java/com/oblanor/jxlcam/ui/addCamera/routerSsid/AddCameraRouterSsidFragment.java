/*
 * Lets the user enter the router's Wi-Fi name and password before a camera is added. Once location
 * permission is granted, the name is pre-filled from the connected network. On Next the entries
 * are checked, stored in shared preferences and in the activity-scoped AddCameraViewModel, and the
 * next screen is chosen by that view model's add mode. A network that is not 2.4 GHz triggers a
 * dialog that lets the user continue anyway or open the Wi-Fi settings. While started, the screen
 * also plays a voice prompt, turns the tail of a hint text into a link to a local FAQ page and
 * shows a guide over the Wi-Fi settings button until the guide is dismissed.
 */
package com.oblanor.jxlcam.ui.addCamera.routerSsid;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AddCameraRouterSsidFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.GpsUtil;
import com.oblanor.jxlcam.utils.RTAssetManage;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.jxlcam.utils.guidTip.GuideViewDemoComponent;
import com.oblanor.rtbasemodule.utils.UiUtils;

public class AddCameraRouterSsidFragment extends BaseFragment {

    /**
     * This request code is matched in onRequestPermissionsResult, where a granted location
     * permission leads to reading the SSID.
     */
    private static final int PERMISSION_REQUESTCODE = 1110;


    private AddCameraRouterSsidFragmentBinding binding  = null;
    private AddCameraRouterSsidViewModel viewModel  = null;
    private AddCameraViewModel addCameraViewModel;

    /**
     * The eye button toggles this flag. onViewStateRestored sets it to true together with
     * plain-text display, so the flag matches the field.
     */
    private boolean mPasswordVisibility = false; // 密码是否可见


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            finish();
        } else {
            // Scoped to the activity, so the SSID, password and add mode set here are seen by
            // later screens such as AddCameraQrCodeFragment.
            addCameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
            viewModel = new ViewModelProvider(this).get(AddCameraRouterSsidViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_camera_router_ssid_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.titleBar.setLeftOnClickListener(view -> {
            finish();
        });

        // The checks run in a fixed order: location permission, then location services, then the
        // system Wi-Fi settings. Each failed check ends the tap, so the user has to tap again
        // after granting or enabling.
        binding.btnToWifi.setOnClickListener(v -> {
            if (getActivity() == null){
                return;
            }
            if(! RTPermissionsManage.locationPermissionDialog(getActivity())){
                return;
            }
            if (!GpsUtil.isOPen(getActivity())){
                GpsUtil.openGPS(getContext(),null);
                return;
            }

            if (!GpsUtil.isOPen(getActivity())){ // 没有开启位置信息
                GpsUtil.openGPS(getActivity(), opened -> {});
                return;
            }
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)); // 打开Wifi设置页面
        });

        binding.ivPasswordEye.setOnClickListener(view -> {
            // When the password is visible, tapping masks it and shows the btn_eye_g icon. When it
            // is hidden, tapping shows plain text with the btn_eye_v icon.
            if (mPasswordVisibility){
                binding.ivPasswordEye.setImageResource(R.mipmap.btn_eye_g);
                PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                binding.etWifiPassword.setTransformationMethod( passwordTransformationMethod );
                mPasswordVisibility = false;
            }else {
                binding.ivPasswordEye.setImageResource(R.mipmap.btn_eye_v);
                HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                binding.etWifiPassword.setTransformationMethod( hideReturnsTransformationMethod );
                mPasswordVisibility = true;
            }

        });

        binding.btnNext.setOnClickListener(v -> {

            if (getContext() == null){
                return;
            }

            String ssid = viewModel.getSsid().getValue();
            String password = viewModel.getPassword().getValue();
            // Both fields must be non-empty. TextUtils.isEmpty also treats null as empty, so an
            // unset LiveData value is rejected here too.
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
                Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.ssid_pwd_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // Each value may have at most 31 characters, counted as chars rather than bytes. For
            // example, a 32-character name is rejected with a toast.
            if (ssid.length() > 31 || password.length() > 31) {
                Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.ssid_pwd_overlength), Toast.LENGTH_SHORT).show();
                return;
            }

            // When RTWiFiUtils does not report the network as 2.4 GHz, the dialog takes over and
            // does the saving and navigation itself if the user continues.
            if (!RTWiFiUtils.isWifi24G(getContext(), ssid)) {
                Context context = getContext();
                hintNonsupport58GWifi(context);
                return;
            } else {
                // The entries are stored in preferences and in the shared view model, which the
                // later screens read.
                SharedPreferencesUtils.setWifi(getContext(), ssid, password);
                addCameraViewModel.setWifiSsid(ssid);
                addCameraViewModel.setWifiPwd(password);
            }

            // The next screen depends on the add-mode string. Any other value, including null,
            // saves the entries but leaves the user on this screen.
            if ("AP0".equals(addCameraViewModel.getAddMode())) {
                startFragment(R.id.action_addCameraWifiFragment_to_addCameraSetApWifiFragment);
            } else if ("DQR".equals(addCameraViewModel.getAddMode())) {
                startFragment(R.id.action_addCameraWifiFragment_to_addCameraQrCodeFragment);
            } else if ("BLE".equals(addCameraViewModel.getAddMode())) {
                startFragment(R.id.action_addCameraWifiFragment_to_addCameraBleFragment);
            }

        });

        return binding.getRoot();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after the view state is restored, so it overrides any restored transformation.
        // The password therefore shows as plain text each time the view is created.
        mPasswordVisibility = true;
        binding.etWifiPassword.setTransformationMethod( HideReturnsTransformationMethod.getInstance() ); // 设置输入框文本明文显示

        // 最后一个逗号之后的文字可以点击
        String text = binding.tvMsg.getText().toString();
        binding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // lastIndexOf returns -1 when the text has no comma, so start becomes 0 and the whole text
        // is clickable. For example, "abc, help" has its comma at index 3, so the span covers
        // indexes 4 to 9, which is " help".
        int start = text.lastIndexOf(",") + 1;
        int end = text.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (getContext() == null){
                    return;
                }
                // Opens WebActivity on the local FAQ page. RTAssetManage resolves the page's path,
                // which is passed under the "web_url" extra.
                Intent intent = new Intent(getContext(), WebActivity.class);
                String fileName = RTAssetManage.getWebUrl(getContext(), "faq_router.html");
                intent.putExtra("web_url", fileName);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (getContext() == null){
                    return;
                }
                // The link is drawn in the btn_on color. A detached fragment has no context, so
                // the paint is then left unchanged.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.btn_on));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMsg.setText(builder);

        // Posted to the button's message queue so the guide is built after this callback returns,
        // once the button it highlights is attached.
        binding.btnToWifi.post(() -> showSwitchWlanTip(getContext()));

    }

    @Override
    public void onStart() {
        super.onStart();
        // The prompt restarts on every start and is stopped in onStop, so it plays only while the
        // screen is started.
        viewModel.startRing(getContext(), R.raw.add_router_ssid);
        // When this returns false, the SSID field keeps its current value. The permission result
        // handler reads the SSID once permission is granted.
        if (RTPermissionsManage.locationPermissionDialog(getActivity())){
            viewModel.getWifiSSID();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.stopRing();
    }

    // 提示非2.4g
    private void hintNonsupport58GWifi(Context context) {
        if (context == null) {
            return;
        }
        // setCancelable(false) means the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.ap_add_camera))
                .setMessage(getString(R.string.not_wifi_5g))
                .setPositiveButton(getString(R.string.btn_continue), (dialog, button) -> {
                    dialog.dismiss();
                    // Continuing re-reads the fields from the view model and then repeats the Next
                    // button's save and add-mode navigation.
                    String ssid = viewModel.getSsid().getValue();
                    String password = viewModel.getPassword().getValue();
                    SharedPreferencesUtils.setWifi(context, ssid, password);
                    addCameraViewModel.setWifiSsid(ssid);
                    addCameraViewModel.setWifiPwd(password);
                    if ("AP0".equals(addCameraViewModel.getAddMode())) {
                        startFragment(R.id.action_addCameraWifiFragment_to_addCameraSetApWifiFragment);
                    } else if ("DQR".equals(addCameraViewModel.getAddMode())) {
                        startFragment(R.id.action_addCameraWifiFragment_to_addCameraQrCodeFragment);
                    } else if ("BLE".equals(addCameraViewModel.getAddMode())) {
                        startFragment(R.id.action_addCameraWifiFragment_to_addCameraBleFragment);
                    }
                })
                .setNeutralButton(getString(R.string.refresh_network), (dialog, button) -> {
                    dialog.dismiss();

                    // This follows the Wi-Fi button's order: location services must be on before
                    // the Wi-Fi settings are opened.
                    if (!GpsUtil.isOPen(context)){ // 没有开启位置信息
                        GpsUtil.openGPS(getActivity(), opened -> {});
                        return;
                    }

                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)); // 打开Wifi设置页面
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("AddCameraRouterSsidFragment", "onRequestPermissionsResult: requestCode  =  " + requestCode );
        switch (requestCode){
            // Only this request code is handled. Any other code only reaches super and the log
            // line.
            case PERMISSION_REQUESTCODE:
                // 定位权限
                RTPermissionsManage.RTPermissionsResult(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.location_permission_msg), b->{
                    if (b) {
                        viewModel.getWifiSSID();
                    }
                });
                break;
        }
    }

    /**
     * 显示切换wifi提示
     */
    private void showSwitchWlanTip(Context context){
        if (context == null){
            return;
        }
        // The guide is shown only while the preference flag is true. onDismiss clears the flag, so
        // the guide does not appear again until the flag is set again.
        if (!SharedPreferencesUtils.getAddWifiTipShow(context)){
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.btnToWifi)
                .setAlpha(150)
                .setHighTargetCorner(UiUtils.dip2px(context, 2))
                .setHighTargetPadding(UiUtils.dip2px(context, 4))
                .setOutsideTouchable(false)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }
                    @Override
                    public void onDismiss() {
                        SharedPreferencesUtils.setAddWifiTipShow(context, false);
                    }
                })
        ;
        builder.addComponent(new GuideViewDemoComponent(getString(R.string.switch_wlan)));
        Guide mGuideByCode = builder.createGuide();
        mGuideByCode.show(getActivity());
    }

}
