package com.oblanor.jxlcam.ui.camera.set.setMenu;

import static com.oblanor.jxlcam.push.AlarmPush.await;
import static com.oblanor.jxlcam.push.AlarmPush.subscribed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.push.AlarmPush;
import com.oblanor.jxlcam.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings menu's alarm-push switch: on subscribes the camera, off unsubscribes it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSetMenuPushTest {
    private static final String UID = "RTCA200002ABCDEFG";

    private ActivityController<CameraActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("BaseCamera", UID).putExtra("fragmentId", R.id.cameraSetMenuFragment);
        return Robolectric.buildActivity(CameraActivity.class, intent).setup();
    }

    /** The switch once the menu has read the camera's push state. */
    private CompoundButton pushSwitch(ActivityController<CameraActivity> menu) throws Exception {
        CompoundButton push = menu.get().findViewById(R.id.push);
        await(() -> push.isShown() && push.isEnabled());
        return push;
    }

    private void tap(CompoundButton push, boolean expected) throws Exception {
        push.setPressed(true);
        push.performClick();
        push.setPressed(false);
        await(() -> !push.isEnabled()); // loading
        await(() -> push.isEnabled() && push.isChecked() == expected);
    }

    @Test
    public void switchOnSubscribesAndReadsBackOnAfterReopeningOffUnsubscribes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmPush.ready(app);
        AlarmPush.online(app, UID);

        ActivityController<CameraActivity> menu = open();
        CompoundButton push = pushSwitch(menu);
        tap(push, true);
        assertEquals(0, subscribed(UID));
        menu.pause().stop().destroy();

        menu = open();
        push = pushSwitch(menu);
        assertTrue(push.isChecked());
        tap(push, false);
        assertEquals(-113, subscribed(UID));
    }
}
