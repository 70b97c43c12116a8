/*
 * Collects the Wi-Fi name and password a camera should join, checks them, and hands them to the
 * activity-wide add-camera view model before moving to the next setup screen. The fragment's own
 * view model holds the two fields bound to the layout. It fills them from the current network when
 * location permission is granted, either on start or after the permission prompt. A button opens
 * system Wi-Fi settings after getting location permission and GPS first, and a one-time guide
 * points at that button. Next checks the length and band of the network, and the band warning
 * dialog can still lead down the same save-and-navigate path.
 */
package com.oblanor.jxlcam.ui.addCamera.wifi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraWifiFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.GpsUtil;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.jxlcam.utils.guidTip.GuideViewDemoComponent;
import com.dormenix.rtbasemodel.base.BaseFragment;
import com.dormenix.rtbasemodel.utils.RTWiFiUtils;
import com.dormenix.rtbasemodel.utils.SharedPreferencesUtils;
import com.dormenix.rtbasemodel.utils.UiUtils;

public class AddCameraWifiFragment extends BaseFragment<AddCameraWifiViewModel, AddCameraWifiFragmentBinding> implements View.OnClickListener {

    /**
     * Comes from the activity-scoped provider, so the other add-camera screens share it. It
     * receives the confirmed credentials and supplies the add mode that chooses the next
     * destination.
     */
    private AddCameraViewModel addCameraViewModel;

    /**
     * True while the password shows as plain text. onClick flips it together with the eye icon and
     * the transformation method so the three stay in step.
     */
    private boolean mPasswordVisibility = false;

    /**
     * Matched in onRequestPermissionsResult so only this fragment's location request is handled
     * there.
     */
    private final static int PERMISSION_REQUESTCODE = 0x456;

    @Override
    protected AddCameraWifiFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.add_camera_wifi_fragment, container, false);
    }

    @Override
    public AddCameraWifiViewModel initViewModel() {
        // Scoped to this fragment, so the typed values live only as long as this screen.
        return new ViewModelProvider(AddCameraWifiFragment.this).get(AddCameraWifiViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope is what lets later screens read the SSID, password and add mode handled
        // here.
        addCameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.setViewModel(mViewModel);
        // The password starts visible to match the flag, so the first eye tap masks it.
        mPasswordVisibility = true;
        mBinding.etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mBinding.titleBar.setLeftOnClickListener((view) -> finish());
        String tipStr = mBinding.tvMsg.getText().toString();
        // Without LinkMovementMethod the ClickableSpan below would be drawn but would not react to
        // taps.
        mBinding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tipStr);
        //设置点击字体颜色

        int startStr = tipStr.lastIndexOf(",") + 1;
        int endStr = tipStr.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The span can be tapped after the fragment detaches, and then the tap does
                // nothing.
                if (getContext() == null)
                    return;
                Intent intent = new Intent(getContext(), WebActivity.class);
                Configuration configuration = getContext().getResources().getConfiguration();
                String s = configuration.locale.getLanguage();
                // Only the "zh" language gets the bundled Chinese FAQ page; every other locale
                // gets the English one.
                if (s.equals("zh")) {
                    intent.putExtra("web_url", "file:///android_asset/web/faq_router_zh.html");
                } else {
                    intent.putExtra("web_url", "file:///android_asset/web/faq_router_en.html");
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (getContext() == null)
                    return;
                // Recolors the link and drops the default underline. This is skipped when detached
                // because the color lookup needs a context.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.btn_on));
                ds.setUnderlineText(false);
            }
        }, startStr, endStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvMsg.setText(spannableStringBuilder);

        mBinding.btnToWifi.setOnClickListener(this);
        mBinding.ivPasswordEye.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        // Posted so the guide is built after the button is laid out and the highlight can measure
        // it.
        mBinding.btnToWifi.post(() -> {
            showSwitchWlanTip(getContext());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The SSID is read only with location permission granted; otherwise the fields keep their
        // contents. Running this in onStart refreshes the name on return from Wi-Fi settings.
        if (getContext() != null && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mViewModel.getWifiSSID();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_password_eye: {
                // Each tap switches between masked and plain text and swaps the eye icon to match.
                if (mPasswordVisibility) {
                    mBinding.ivPasswordEye.setImageResource(R.mipmap.btn_eye_g);
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    mBinding.etWifiPassword.setTransformationMethod(passwordTransformationMethod);
                    mPasswordVisibility = false;
                } else {
                    mBinding.ivPasswordEye.setImageResource(R.mipmap.btn_eye_v);
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    mBinding.etWifiPassword.setTransformationMethod(hideReturnsTransformationMethod);
                    mPasswordVisibility = true;
                }
                break;
            }
            case R.id.btn_next: {
                if (getContext() == null)
                    return;
                String ssid = mViewModel.getSsid().getValue();
                String password = mViewModel.getPassword().getValue();
                // Both fields are required, so a network with an empty password is rejected too.
                if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.ssid_pwd_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each value may have at most 31 characters, so a 32-character SSID or password
                // stops here with a toast.
                if (ssid.length() > 31 || password.length() > 31) {
                    Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.ssid_pwd_overlength), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A network the utility does not report as 2.4 GHz opens a warning dialog. Its
                // continue button repeats the save and navigation below, so both paths must change
                // together.
                if (!RTWiFiUtils.isWifi24G(getContext(), ssid)) {
                    hintNonsupport58GWifi(getContext());
                    return;
                }
                // Stores the pair locally and passes it to the shared view model before leaving,
                // so the next screen can read it.
                SharedPreferencesUtils.setWifi(getContext(), ssid, password);
                addCameraViewModel.setWifiSsid(ssid);
                addCameraViewModel.setWifiPwd(password);
                // When the view is already gone, navigation is skipped without notice.
                if (getView() != null) {
                    // Add mode "DQR" goes to the QR code screen; any other value, including null,
                    // goes to the AP/UID screen.
                    if ("DQR".equals(addCameraViewModel.getAddMode())) {
                        Navigation.findNavController(getView()).navigate(R.id.action_addCameraWifiFragment_to_addCameraQrCodeFragment);
                    } else {
                        Navigation.findNavController(getView()).navigate(R.id.action_addCameraWifiFragment_to_addCameraAPUIDFragment);
                    }
                }
                break;
            }
            case R.id.btn_toWifi: {

                if (getActivity() == null)
                    return;

                // -1 is PackageManager.PERMISSION_DENIED. In that case the tap only asks for
                // permission, and the result handler reloads the SSID if it is granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUESTCODE);
                    return;
                }

                // With location services off, this tap only asks to turn them on, and the user
                // taps again to reach Wi-Fi settings.
                if (!GpsUtil.isOPen(getActivity())) {
                    GpsUtil.openGPS(getContext(), null);
                    return;
                }

                if (!GpsUtil.isOPen(getActivity())) {
                    GpsUtil.openGPS(getActivity(), isOpen -> {
                    });
                } else {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose either continue or refresh network.
     * A null context shows nothing.
     */
    private void hintNonsupport58GWifi(Context context) {
        if (context == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(getString(R.string.ap_add_camera))
                .setMessage(getString(R.string.not_wifi_5g))
                .setPositiveButton(getString(R.string.btn_continue), (dialog, which) -> {
                    dialog.dismiss();
                    String ssid = mViewModel.getSsid().getValue();
                    String password = mViewModel.getPassword().getValue();
                    SharedPreferencesUtils.setWifi(context, ssid, password);
                    addCameraViewModel.setWifiSsid(ssid);
                    addCameraViewModel.setWifiPwd(password);
                    if (getView() != null) {
                        if ("DQR".equals(addCameraViewModel.getAddMode())) {
                            Navigation.findNavController(getView()).navigate(R.id.action_addCameraWifiFragment_to_addCameraQrCodeFragment);
                        } else {
                            Navigation.findNavController(getView()).navigate(R.id.action_addCameraWifiFragment_to_addCameraAPUIDFragment);
                        }
                    }
                }).
                        setNeutralButton(getString(R.string.refresh_network), (dialog, which) -> {
                            dialog.dismiss();
                            if (!GpsUtil.isOPen(context)) {
                                GpsUtil.openGPS(getActivity(), isOpen -> {
                                });
                                return;
                            } else {
                                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                            }
                        }).setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("AddCameraWifiFragment", "onRequestPermissionsResult: requestCode  =  " + requestCode);
        // Results for any other request code are ignored here.
        if (requestCode == PERMISSION_REQUESTCODE) {
            // The permission helper handles the outcome with an explanatory message, and only a
            // granted result fills in the current network.
            RTPermissionsManage.RTPermissionsResult(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.location_permission_msg),
                    isOpen -> {
                        if (isOpen) {
                            mViewModel.getWifiSSID();
                        }
                    });
        }

    }

    /**
     * The guide is shown once, because dismissing it clears the stored flag and later visits
     * return early.
     */
    private void showSwitchWlanTip(Context context) {
        if (context == null)
            return;
        if (!SharedPreferencesUtils.getAddWifiTipShow(context)) {
            return;
        }
        GuideBuilder mHintBuilder = new GuideBuilder();
        // Highlights the Wi-Fi settings button over a dimmed backdrop, with corner radius and
        // padding converted from dp to pixels.
        mHintBuilder.setTargetView(mBinding.btnToWifi)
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

                });
        mHintBuilder.addComponent(new GuideViewDemoComponent(getString(R.string.switch_wlan)));
        Guide guide = mHintBuilder.createGuide();
        // The guide is attached to the host activity, which is null-checked only through the
        // context check above.
        guide.show(getActivity());
    }
}
