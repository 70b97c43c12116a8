/*
 * Splash screen that holds back ad loading until privacy consent is given. When the stored flag
 * says the privacy dialog must be shown, onStart shows it and the ad is requested only after
 * consent. Otherwise onCreate requests the ad straight away. The ad SDK is initialised first, then
 * the "cold_Splash" ad is loaded into the splash layout, and the resume, pause and destroy
 * callbacks pass the same key on. gotoMain ends the flow.
 */
package com.oblanor.jxlcam.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.ui.main.MainActivity;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.RTAssetManage;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

public class StartActivity extends BaseActivity {

    private int skip = 3;
    private ViewGroup  container;
    private ImageView  splashbg;
    /**
     * Defaults to true. A caller can pass false in the "isStartActivity" extra so that gotoMain
     * only finishes this activity instead of opening MainActivity.
     */
    private boolean isStartActivity = true;
    private AlertDialog privacyAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        //先设置为沉浸式全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("isStartActivity")) {
            isStartActivity = getIntent().getExtras().getBoolean("isStartActivity");
        }
        container = (ViewGroup) this.findViewById(R.id.splashLayout);
        splashbg = findViewById(R.id.splashbg);
        if(!SharedPreferencesUtils.getPrivacyShow(this)){
            showSplashAD(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called from onStart rather than onCreate, so the dialog comes back each time the
        // activity is started again, for example after WebActivity. privacyDialog stops a second
        // copy from stacking.
        if(SharedPreferencesUtils.getPrivacyShow(this)){
            privacyDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdManage.getInstance().splashAdResume("cold_Splash");
    }

    @Override
    protected void onPause() {
        super.onPause();

        AdManage.getInstance().splashAdPause("cold_Splash");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdManage.getInstance().splashAdDestroy("cold_Splash");
    }

    //Back 交给系统处理，Home 键被拦截
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //隐私政策
    private void privacyDialog(){
        // Keeps a single dialog when onStart runs again while the dialog is still showing.
        if(privacyAlert != null && privacyAlert.isShowing()){
            return;
        }
        privacyAlert = new AlertDialog.Builder(this).setTitle(getString(R.string.privacy_policy_tip)).setMessage(getString(R.string.privacy_policy_msg))
                .setNegativeButton(getString(R.string.disagree), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Declining leaves the flag set, so the dialog appears again on the next
                    // launch, and then the splash closes.
                    SharedPreferencesUtils.setPrivacyShow(StartActivity.this,true);
                    finish();
                }).setNeutralButton(getString(R.string.privacy), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Viewing the policy dismisses the dialog. onStart shows it again when this
                    // activity is started after WebActivity.
                    Intent web = new Intent(StartActivity.this, WebActivity.class);
                    web.putExtra("web_url", RTAssetManage.getWebUrl(StartActivity.this,"privacy.html"));
                    startActivity(web);
                }).setPositiveButton(getString(R.string.consent), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Consent clears the flag, so later launches request the ad directly from
                    // onCreate.
                    SharedPreferencesUtils.setPrivacyShow(StartActivity.this,false);
                    showSplashAD(StartActivity.this);
                }).setCancelable(false).show();

    }

    //请求聚合广告
    private void showSplashAD(Activity activity){
        AdManage.getInstance().init(activity, resp -> {
            if(resp.getSuccess()){
                AdManage.getInstance().splashAdLoading(activity, container, "cold_Splash", splashResp -> {
                    //无论广告拉取成功与失败都释放跳转
                    if(resp.getSuccess()){
                        gotoMain();
                    }
                });
            }else{
                // If SDK initialisation fails, the ad is skipped entirely and the app moves on at
                // once.
                gotoMain();
            }
        });
    }


    //释放跳转
    private void gotoMain(){
        if(isStartActivity){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // finish runs in both cases, so the splash screen never stays on the back stack.
        finish();
        if(!isStartActivity){
            // Zero enter and exit animations close the splash without a transition when no new
            // activity was started.
            overridePendingTransition(0,0);
        }
    }
}
