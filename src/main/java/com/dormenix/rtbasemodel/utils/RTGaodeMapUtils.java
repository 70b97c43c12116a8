/*
 * Decides whether the device is in China from its position: getLocation picks the most accurate
 * last known fix among enabled providers, and rtMapCheckInChina reverse-geocodes it to one address
 * and compares its country code with "CN". No fresh location is requested, so the result depends
 * on fixes the system already holds.
 */
package com.dormenix.rtbasemodel.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.List;

public class RTGaodeMapUtils {


    /**
     * Returns false when there is no last known location, when the geocoder throws, or when no
     * address comes back. Otherwise it is true only when the first address's country code equals
     * "CN".
     */
    public static boolean rtMapCheckInChina(Context context) {
        Location location = getLocation(context);
        if (location == null) {
            return false;
        }

        Log.d("isChinaSimCard", "isChinaSimCard:坐标 " + location.getLatitude() + " " + location.getLongitude());

        String conutry = null;
        // Geocoder.getFromLocation is a synchronous lookup that may need the network, so the
        // calling thread waits for its answer.
        Geocoder geocoder = new Geocoder(context);
        //获取位置的地址类，该类是GeoCode类中各种信息的集合。
        List<Address> addresses = null;
        try {
            // The lookup uses the coordinates of the device location.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("RTUidUtils", "rtMapCheckInChina: " + e);
        }
        // Only IOException is caught; it leaves addresses null and leads here to false.
        if (addresses == null) {
            return false;
        } else {
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                conutry = address.getCountryCode();
                Log.d("RTUidUtils", "isChinaUid: " + address + " conutry=" + conutry);
            } else {
                return false;
            }
            // A null country code compares unequal, so it also gives false.
            return "CN".equals(conutry);
        }
    }

    private static Location getLocation(Context context) {
        LocationManager locationManager;
        String context_service = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(context_service);
        // Without fine or coarse location permission no provider is read and null is returned,
        // which the caller reports as false.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // getProviders(true) lists only enabled providers; a provider with no cached fix is
        // skipped.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // 取精度最高的最近位置
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                // Accuracy is a radius in meters, so the smaller value wins: a 20 m fix replaces a
                // 500 m one.
                bestLocation = l;
            }
        }
        return bestLocation;
    }
}
