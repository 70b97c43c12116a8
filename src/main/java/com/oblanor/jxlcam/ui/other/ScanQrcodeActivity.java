/*
 * Full-screen QR scanner screen that reports what it read back to its caller. A ZXing
 * CaptureManager drives the live camera decode and is forwarded the lifecycle, save-state and
 * permission events. The album button opens an image picker, and RTQrCodeScamViewModel decodes the
 * chosen Uri. Outcomes go out through setResult: RESULT_OK with the text under Intents.Scan.RESULT
 * for an album hit, CANCEL_SCAN_CODE for back and NOT_QR_CODE for the no-code button. The torch
 * listener mirrors the flash state into the view model.
 */
package com.oblanor.jxlcam.ui.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.adater.qrCodeScam.RTQrCodeScamViewModel;
import com.oblanor.jxlcam.databinding.ActivityScanQrcodeBinding;
import com.oblanor.jxlcam.utils.RTPermissionsManage;

/**
 * 二维码扫描
 */

public class ScanQrcodeActivity extends BaseActivity {

    /**
     * Bound in onCreate and typed to the layout, so the view ids used below must exist in
     * activity_scan_qrcode.
     */
    private ActivityScanQrcodeBinding mBinding;
    /**
     * Owns the camera and decoder; it needs the onResume, onPause, onDestroy and
     * onSaveInstanceState calls forwarded below.
     */
    private CaptureManager capture;
    private RTQrCodeScamViewModel mViewModel;

    /**
     * Request code for the image picker; onActivityResult uses it to tell picker results apart,
     * and sends all others to super.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    /**
     * Only permission results carrying this code reopen the picker after a grant.
     */
    private static final int PERMISSION_REQUESTCODE = 1100;

    public static final int CANCEL_SCAN_CODE = 2222;//取消扫码
    public static final int NOT_QR_CODE = 1111;//无可识别二维码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityScanQrcodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Scoped to this activity, so the same instance survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(RTQrCodeScamViewModel.class);

        capture = new CaptureManager(this, mBinding.zxingBarcodeScanner);
        // Reads scan options from the launching intent and restores saved state before decode()
        // starts the camera decode.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        //返回
        mBinding.btnReturn.setOnClickListener(v -> {
            setResult(CANCEL_SCAN_CODE);
            finish();
        });
        //打开相册
        mBinding.btnAlbum.setOnClickListener(v -> {
            //检测读写权限
            if (Build.VERSION.SDK_INT > 32 || RTPermissionsManage.readExternalStoragePermissionDialog(this)) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);//打开相册
            }
        });

        //手电筒开关
        mBinding.zxingBarcodeScanner.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                // Uses setValue, so this listener must be called on the main thread.
                mViewModel.getIsTorchOpen().setValue(true);
            }

            @Override
            public void onTorchOff() {
                mViewModel.getIsTorchOpen().setValue(false);
            }
        });
        //无识别二维码
        mBinding.btnNoQr.setOnClickListener(v -> {
            setResult(NOT_QR_CODE);
            finish();
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Full screen only while visible; onStop clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded first so CaptureManager can handle its own camera permission request whatever
        // the code.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE) {
            RTPermissionsManage.RTPermissionsResult(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.read_storage_permission_msg), haveAccess -> {
                        if (haveAccess) {
                            Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            innerIntent.setType("image/*");
                            startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets first pick of key events, and unhandled ones fall through to the
        // default handling.
        return mBinding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN_GALLERY) {//结果来自相册
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK without an intent gives no image Uri and is shown as a failure; other
                // picker result codes are ignored without a message.
                if (data == null) {
                    Toast.makeText(this, getString(R.string.identification_failure), Toast.LENGTH_SHORT).show();
                } else {
                    // qrCodeDecode calls back synchronously on the main thread, so the callback
                    // runs before this method returns, and a large image blocks the UI meanwhile.
                    mViewModel.qrCodeDecode(this, data.getData(), result -> {
                        Log.d("onActivityResult", "result: " + result);
                        if (result == null) {
                            Toast.makeText(this, getString(R.string.identification_failure), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            // Uses ZXing's standard scan-result key, so callers read the album
                            // result the same way as a camera result.
                            bundle.putString(Intents.Scan.RESULT, result.getText());
                            resultIntent.putExtras(bundle);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        }
                    });
                }
            }
        } else {
            // Request codes other than the picker's get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
