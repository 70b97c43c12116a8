/*
 * Checks whether the GPS location provider is on. When it is not, openGPS can show a dialog that
 * sends the user to the system location settings, and it reports back through RTGPSResult only
 * when the user cancels.
 */
package com.oblanor.jxlcam.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.oblanor.jxlcam.R;

public class GpsUtil {


    public static boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // only the GPS provider decides the result
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }


    public static void openGPS(Context context, RTGPSResult rtgpsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getText(R.string.location_title));
        builder.setMessage(context.getResources().getText(R.string.location_msg));
        builder.setPositiveButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opening settings does not call the callback, so the caller learns the outcome
                // only by calling isOPen again once the user returns.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        // Cancel sits in the neutral button slot. It is the only path that calls rtgpsResult,
        // always with false, and a null callback is skipped.
        builder.setNeutralButton(context.getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (rtgpsResult != null) {
                    rtgpsResult.gpsResult(false);
                }
            }
        });
        builder.show();
    }

    public interface RTGPSResult {
        void gpsResult(boolean isOpen);
    }

}
