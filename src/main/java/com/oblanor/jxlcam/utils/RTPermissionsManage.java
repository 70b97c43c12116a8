/*
 * Checks and requests the runtime permissions and system switches the app needs for Bluetooth
 * scanning, location, audio recording, camera and external storage. The dialog methods return true
 * at once when the permission is already held. Otherwise they show an AlertDialog and return
 * false, and the outcome reaches the caller later through onRequestPermissionsResult, keyed by the
 * request-code fields declared here. BleLocationPermissionsDialog gathers four checks made by the
 * private helpers into one dialog, with one row per item built by getItemView. RTPermissionsResult
 * reports a granted permission through OnPermissionsResultListener and otherwise points the user
 * to the app's settings page.
 */
package com.oblanor.jxlcam.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.PermissionDialogBinding;
import com.oblanor.jxlcam.databinding.PermissionItemBinding;

public class RTPermissionsManage {
    /**
     * Request code for the single fine-location request. Together with bleLocationPermission and
     * the codes further down (2, 3, 4, 6), each request gets a distinct value from 1 to 6, so a
     * result callback can tell them apart.
     */
    public static int locationPermission = 5;
    /**
     * Request code sent with the combined location and Bluetooth request made from a Fragment; the
     * result is delivered to that Fragment's onRequestPermissionsResult.
     */
    public static final int bleLocationPermission = 1;

    /**
     * Returns true only when all four hold: fine location is granted, location services are on,
     * the Bluetooth permissions checked by isBle are granted, and the Bluetooth adapter is
     * enabled. A null context gives false. It makes no request and shows nothing.
     */
    public static boolean checkBleLocationPermissions(Context context)
    {
        if (context == null)
            return false;

        boolean fineLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean locationOpen = isLocationOpen(context);
        boolean ble = isBle(context);
        boolean bleOpen = isBleOpen(context);

        return fineLocationPermission && ble && locationOpen && bleOpen;
    }

    /**
     * Makes the same four checks as checkBleLocationPermissions and returns true without any UI
     * when all pass. Otherwise it shows a dialog and returns false straight away, so the caller
     * must check again after the user acts. The dialog always lists three rows (permissions,
     * location services, Bluetooth switch); only rows whose condition fails get a red, clickable
     * action.
     */
    public static boolean BleLocationPermissionsDialog(Fragment fragment)
    {
        if (fragment == null || fragment.getContext() == null)
            return false;

        boolean fineLocationPermission = ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean locationOpen = isLocationOpen(fragment.getContext());
        boolean ble = isBle(fragment.getContext());
        boolean bleOpen = isBleOpen(fragment.getContext());

        if (fineLocationPermission && ble && locationOpen && bleOpen)
            return true;

        // The dialog is created empty and gets its content view only at setView below, so the row
        // click handlers can capture it and dismiss it before they act.
        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
        PermissionDialogBinding dialogBinding = PermissionDialogBinding.inflate(LayoutInflater.from(fragment.getContext()));
        dialogBinding.btnCancel.findViewById(R.id.btn_cancel).setOnClickListener(v->dialog.dismiss());

        // From Android 12 the request adds BLUETOOTH_SCAN and BLUETOOTH_CONNECT, matching the
        // extra checks isBle makes on those versions. Older versions ask only for location and
        // BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The permission row counts as done only when the location permission and every
            // Bluetooth permission are all granted. If any is missing, tapping requests all the
            // listed permissions together.
            dialogBinding.function.addView(getItemView(fragment.getContext(),fragment.getString(R.string.位置信息权限) + " " +fragment.getString(R.string.蓝牙权限),
                    fragment.getString((ble && fineLocationPermission) ? R.string.已授权 : R.string.前往授权), (ble && fineLocationPermission) ? null : v -> {
                        dialog.dismiss();
                        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.BLUETOOTH,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT}, bleLocationPermission);
                    }));
        }else {
            dialogBinding.function.addView(getItemView(fragment.getContext(), fragment.getString(R.string.蓝牙权限),
                    fragment.getString((fineLocationPermission && ble) ? R.string.已授权 : R.string.前往授权), (fineLocationPermission && ble) ?
                            null : v -> {
                        dialog.dismiss();
                        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.BLUETOOTH}, bleLocationPermission);
                    }));
        }
        // A permission request cannot switch on location services, so this row opens the system
        // location settings; nothing reports back when the user returns.
        dialogBinding.function.addView(getItemView(fragment.getContext(), fragment.getString(R.string.location_title), fragment.getString(locationOpen ? R.string.已开启 : R.string.前往开启), locationOpen ? null : v -> {
            dialog.dismiss();
            fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }));

        // Same pattern for the Bluetooth switch, opening the system Bluetooth settings instead.
        dialogBinding.function.addView(getItemView(fragment.getContext(), fragment.getString(R.string.开启蓝牙), fragment.getString(bleOpen ? R.string.已开启 : R.string.前往开启), bleOpen ? null : v -> {
            dialog.dismiss();
            fragment.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }));

        dialog.setView(dialogBinding.getRoot());
        dialog.show();

        // false here means only that a dialog was shown, not that the user refused anything.
        return false;
    }

    /**
     * Below Android 12 only BLUETOOTH must be granted; from Android 12, BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN must be granted as well.
     */
    private static boolean isBle(Context context)
    {
        if (context == null)
            return false;

        boolean bleBPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){

            boolean bleConPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            boolean bleScaPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;

            return bleConPermission && bleScaPermission && bleBPermission;
        }

        return bleBPermission;
    }

    private static boolean isBleOpen(Context context)
    {
        if (context == null)
            return false;

        // A device without a Bluetooth service or adapter yields a null adapter, which counts as
        // Bluetooth off.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();

        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }
    /**
     * 判断定位服务是否开启
     *
     */
    private static boolean isLocationOpen(Context context) {
        if (context == null)
            return false;

        boolean isOpen = false;
        // Location counts as on when either the GPS provider or the network provider is enabled;
        // one of them is enough.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        //gps定位
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        isOpen = isOpen || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isOpen;
    }

    /**
     * Builds one dialog row showing the item name and its status or action text. A null listener
     * marks the item as already satisfied: the text keeps its layout colour and is not clickable.
     * A non-null listener turns the text red and makes it the tap target.
     */
    private static View getItemView(Context context, String name, String function, View.OnClickListener listener)
    {
        PermissionItemBinding permissionItemBinding = PermissionItemBinding.inflate(LayoutInflater.from(context));
        permissionItemBinding.itemName.setText(name);
        permissionItemBinding.itemFun.setText(function);
        if (listener != null) {
            permissionItemBinding.itemFun.setTextColor(context.getColor(R.color.red));
            permissionItemBinding.itemFun.setOnClickListener(listener);
        }
        return permissionItemBinding.getRoot();
    }

    /**
     * Request codes 2, 3, 4 and 6 for the single-permission dialogs below. These fields are not
     * final, so changing one at run time changes the code sent with later requests.
     */
    public static int recordAudioPermission = 2;
    public static int readExternalStoragePermission = 3;

    public static int writeExternalStoragePermission = 4;

    public static int cameraPermission = 6;

    /**
     * Calls listener.onResult(true) only when the permission is already granted; it is never
     * called with false. When the permission is not granted and the system reports no rationale to
     * show, a dialog with message str offers the app's settings page. When a rationale should be
     * shown, nothing happens. The method never requests the permission itself.
     */
    public static void RTPermissionsResult(Activity activity, String permission, String str, OnPermissionsResultListener listener){
        if (activity == null) return ;
        if (ContextCompat.checkSelfPermission(activity, permission)== PackageManager.PERMISSION_GRANTED){
            if (listener != null)
                listener.onResult(true);
        }else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so both cases reach the settings dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showPermissionsDialog(activity, str);
            }
        }
    }

    private static void showPermissionsDialog(Activity activity, String message) {
        if (activity == null)
            return;

        // A null or empty message shows no dialog at all.
        if (!TextUtils.isEmpty(message)){
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(message)
                    .setNegativeButton(activity.getString(R.string.btn_cancel),(dialog, which) -> dialog.dismiss())
                    .setPositiveButton(activity.getString(R.string.go_setting),(dialog, whichButton) -> {
                        dialog.dismiss();
                        toSetPermissions(activity);
                    })
                    .show();
        }
    }

    /**
     * Opens this app's details page in system settings, where the user can grant permissions by
     * hand; the package name comes from P2PApp.getPackage().
     */
    private static void toSetPermissions(Activity activity) {
        if (activity == null)
            return;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", P2PApp.getPackage(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Returns true when RECORD_AUDIO is held. Otherwise it shows an explanation dialog and returns
     * false. The positive button requests the permission in-app with code recordAudioPermission
     * rather than opening settings; cancel only dismisses the dialog.
     */
    public static boolean recordAudioPermissionsDialog(Activity activity) {
        if (activity == null)
            return false;

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.record_audio_permission_msg))
                    .setNeutralButton(activity.getString(R.string.btn_cancel),(dialog, which) -> dialog.dismiss())
                    .setPositiveButton(activity.getString(R.string.go_setting),(dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioPermission);
                    })
                    .show();
        }
        return false;
    }

    /**
     * Same flow as recordAudioPermissionsDialog, for CAMERA with request code cameraPermission.
     */
    public static boolean cameraPermissionsDialog(Activity activity) {
        if (activity == null)
            return false;

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.camera_permission_msg))
                    .setNeutralButton(activity.getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(activity.getString(R.string.go_setting), (dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, cameraPermission);
                    })
                    .show();
        }
        return false;
    }

    /**
     * Same flow, for READ_EXTERNAL_STORAGE with request code readExternalStoragePermission.
     */
    public static boolean readExternalStoragePermissionDialog(Activity activity) {
        if (activity == null)
            return false;

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.read_storage_permission_msg))
                    .setNeutralButton(activity.getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(activity.getString(R.string.go_setting), (dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, readExternalStoragePermission);
                    })
                    .show();
        }
        return false;
    }

    /**
     * Same flow, for WRITE_EXTERNAL_STORAGE with request code writeExternalStoragePermission.
     */
    public static boolean writeExternalStoragePermissionDialog(Activity activity) {
        if (activity == null)
            return false;

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.内存储存权限获取提示))
                    .setNeutralButton(activity.getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(activity.getString(R.string.go_setting), (dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, writeExternalStoragePermission);
                    })
                    .show();
        }
        return false;
    }

    /**
     * Same flow, for ACCESS_FINE_LOCATION alone with request code locationPermission. Unlike
     * checkBleLocationPermissions, it does not look at location services or Bluetooth.
     */
    public static boolean locationPermissionDialog(Activity activity) {
        if (activity == null)
            return false;

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.location_permission_msg))
                    .setNeutralButton(activity.getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(activity.getString(R.string.go_setting), (dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationPermission);
                    })
                    .show();
        }
        return false;
    }

    /**
     * Callback for RTPermissionsResult; as used there, it only ever receives true.
     */
    public interface OnPermissionsResultListener
    {
        void onResult(boolean isGrant);
    }
}
