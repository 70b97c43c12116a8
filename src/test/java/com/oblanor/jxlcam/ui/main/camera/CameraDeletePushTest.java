package com.oblanor.jxlcam.ui.main.camera;

import static com.oblanor.jxlcam.push.AlarmPush.await;
import static com.oblanor.jxlcam.push.AlarmPush.subscribed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dormenix.rtsypush.AiPN.SyCallback;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.push.AlarmPush;
import com.oblanor.jxlcam.push.RTPush;
import com.oblanor.jxlcam.ui.main.MainActivity;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Deleting a camera from its home row ("more" → Delete) unsubscribes its alarm push. */
@RunWith(RobolectricTestRunner.class)
public class CameraDeletePushTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @Test
    public void deletingASubscribedCameraUnsubscribesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmPush.ready(app);
        AlarmPush.online(app, UID);
        RTPush.getInstance().subscribe(true, UID, "sub-" + UID, 0, new SyCallback<Integer>() {
            @Override
            public void onSuccess(Integer r) {
            }
        });
        await(() -> { try { return subscribed(UID) == 0; } catch (Exception e) { return false; } });

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.btn_set) != null);
        list.getChildAt(0).findViewById(R.id.btn_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        clickText(sheet.getWindow().getDecorView(), app.getString(R.string.btn_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> CameraManage.getInstance().size() == 0);
        await(() -> { try { return subscribed(UID) == -113; } catch (Exception e) { return false; } });
        assertEquals(-113, subscribed(UID));
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
