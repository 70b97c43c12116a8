package com.oblanor.jxlcam;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The phone's part for the tests and the start (AppRunner): its speaker, its Wi-Fi, its Bluetooth
 * and a Bluetooth camera in range.
 */
public final class Phone {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The phone plays the app's sounds and clips (each as 2 s of media). */
    public static void speaker() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** The phone is on Wi-Fi ssid with address ip at mhz MHz; it sees the network in its scan list from then on. */
    public static void wifi(String ssid, String ip, int mhz) throws Exception {
        WifiManager wifi = app().getSystemService(WifiManager.class);
        List<android.net.wifi.ScanResult> networks = new ArrayList<>();
        if (wifi.getScanResults() != null) {
            networks.addAll(wifi.getScanResults());
        }
        networks.removeIf(n -> n.SSID.equals(ssid));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(info).setFrequency(mhz);
        shadowOf(info).setNetworkId(networks.size() + 1);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        android.net.wifi.ScanResult seen = new android.net.wifi.ScanResult();
        seen.SSID = ssid;
        seen.frequency = mhz;
        seen.capabilities = "[WPA2-PSK-CCMP][ESS]";
        networks.add(seen);
        shadowOf(wifi).setScanResults(networks);
    }

    /** Bluetooth and location are on, and the app may find and connect cameras (the permissions of the home screen's check). */
    public static void bluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        shadowOf(app().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    }

    /**
     * A camera comes in range: it advertises name, with uid (if any) as manufacturer data, to the scans that run
     * and the ones that start later. Once the app connects, it offers one service with a write and a
     * notify characteristic; each write reaches received (on the main thread) and is acknowledged
     * with a notification 100 ms later.
     */
    public static BluetoothDevice bleCamera(String name, String uid, Consumer<byte[]> received) {
        return bleCamera(name, uid, received, false);
    }

    /** A camera that takes the link down at the first write, instead of answering, when dropsTheLink. */
    public static BluetoothDevice bleCamera(String name, String uid, Consumer<byte[]> received, boolean dropsTheLink) {
        BluetoothAdapter adapter = app().getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(String.format("00:11:22:33:44:%02X", (name + uid).hashCode() & 0xff));
        shadowOf(device).setName(name);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        for (Object[] field : uid.isEmpty() ? new Object[][]{{0x09, name.getBytes()}} : new Object[][]{{0x09, name.getBytes()}, {0xff, uid.getBytes()}}) {
            byte[] data = (byte[]) field[1];
            ad.write(data.length + 1);
            ad.write((Integer) field[0]);
            ad.write(data, 0, data.length);
        }
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -50, System.nanoTime());
        Handler main = new Handler(Looper.getMainLooper());
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            UUID base = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
            BluetoothGattService service = new BluetoothGattService(base, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(new UUID(base.getMostSignificantBits() + (1L << 32),
                    base.getLeastSignificantBits()), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(new UUID(base.getMostSignificantBits() + (2L << 32),
                    base.getLeastSignificantBits()), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            BluetoothGattCallback appSide = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    appSide.onConnectionStateChange(g, status, state);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    appSide.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    appSide.onCharacteristicWrite(g, c, status);
                    if (dropsTheLink) {
                        main.post(() -> appSide.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED));
                        return;
                    }
                    byte[] got = c.getValue().clone();
                    main.postDelayed(() -> {
                        received.accept(got);
                        appSide.onCharacteristicChanged(g, notify, new byte[]{1});
                    }, 100);
                }
            });
            main.post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
        });
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return device;
    }

    private Phone() {
    }
}
