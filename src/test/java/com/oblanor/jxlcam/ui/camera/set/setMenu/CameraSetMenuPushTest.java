/*
 * Tests the alarm-push switch on the settings menu against AlarmPush's record of subscriptions for
 * the RT camera. open() closes any earlier menu, opens a new one and waits for the switch. tap()
 * clicks the switch and waits through its loading cycle. Together they let the test switch push
 * on, reopen the menu to check the state came back, and switch it off.
 */
package com.oblanor.jxlcam.ui.camera.set.setMenu;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static com.oblanor.jxlcam.push.AlarmPush.subscribed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.push.AlarmPush;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings menu's alarm-push switch: on subscribes the camera, off unsubscribes it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSetMenuPushTest {
    private ActivityController<CameraActivity> menu;

    @After
    public void close() {
        CameraScreens.close(menu);
    }

    /** The menu's switch once the menu has read the camera's push state. */
    private CompoundButton open() throws Exception {
        // Only one menu is kept alive; the old one goes through pause, stop and destroy before a
        // new one opens.
        if (menu != null) {
            menu.pause().stop().destroy();
        }
        menu = CameraScreens.open(CameraScreens.RT, "cameraSetMenuFragment", true);
        CompoundButton push = menu.get().findViewById(R.id.push);
        await(() -> push.isShown() && push.isEnabled());
        return push;
    }

    private static void tap(CompoundButton push, boolean expected) throws Exception {
        push.setPressed(true);
        push.performClick();
        push.setPressed(false);
        // The switch first goes disabled while its request runs; waiting for that keeps the next
        // wait from passing on the state before the click.
        await(() -> !push.isEnabled()); // loading
        await(() -> push.isEnabled() && push.isChecked() == expected);
    }

    @Test
    public void switchOnSubscribesAndReadsBackOnAfterReopeningOffUnsubscribes() throws Exception {
        AlarmPush.ready(AppUnderTest.fresh());
        CameraScreens.online(CameraScreens.RT);

        tap(open(), true);
        // After switching on, subscribed() reports 0 for the camera.
        assertEquals(0, subscribed(CameraScreens.RT));

        CompoundButton push = open();
        // A newly opened menu shows the switch on, so the state was read back rather than left
        // over from the old view.
        assertTrue(push.isChecked());
        tap(push, false);
        // After switching off, the test expects subscribed() to report -113.
        assertEquals(-113, subscribed(CameraScreens.RT));
    }
}
