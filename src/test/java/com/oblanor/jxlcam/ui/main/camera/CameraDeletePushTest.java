package com.oblanor.jxlcam.ui.main.camera;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static com.oblanor.jxlcam.AppUnderTest.text;
import static com.oblanor.jxlcam.push.AlarmPush.subscribed;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dormenix.rtsypush.AiPN.SyCallback;
import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.push.AlarmPush;
import com.oblanor.jxlcam.push.RTPush;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.jxlcam.ui.main.MainActivity;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Deleting a camera from its home row ("more" → Delete) unsubscribes its alarm push. */
@RunWith(RobolectricTestRunner.class)
public class CameraDeletePushTest {
    private static final String UID = CameraScreens.RT;

    @After
    public void logout() {
        CameraScreens.close(null);
    }

    @Test
    public void deletingASubscribedCameraUnsubscribesIt() throws Exception {
        AlarmPush.ready(AppUnderTest.fresh());
        CameraScreens.online(UID);
        RTPush.getInstance().subscribe(true, UID, "sub-" + UID, 0, new SyCallback<Integer>() {
            @Override
            public void onSuccess(Integer r) {
            }
        });
        await(() -> { try { return subscribed(UID) == 0; } catch (Exception e) { return false; } });

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = home.findViewById(R.id.recyclerView);
        await(() -> list.findViewById(R.id.btn_set) != null);
        list.findViewById(R.id.btn_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.btn_delete)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> CameraManage.getInstance().size() == 0);
        await(() -> { try { return subscribed(UID) == -113; } catch (Exception e) { return false; } });
    }
}
