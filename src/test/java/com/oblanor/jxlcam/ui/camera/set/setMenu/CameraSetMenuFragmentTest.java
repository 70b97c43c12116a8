/*
 * Tests the camera settings menu's push switch and its reboot and factory-reset buttons. The push
 * test sets the reported phone maker and initialises push before logging in. It then flips the
 * switch and reopens the menu to show the new state came back. The reboot/reset test first
 * confirms that Cancel keeps the menu open, then waits for the menu to close as each command drops
 * the link. Before resetting, it sets low-power mode through a WorkmodeRequest, so reading NORMAL
 * afterwards shows the reset took effect.
 */
package com.oblanor.jxlcam.ui.camera.set.setMenu;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.dialogButton;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.online;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.widget.SwitchCompat;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.push.RTPush;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.WorkmodeRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraSetMenuFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    @Test
    public void pushSwitchSubscribesAndIsReadBackWhenReopened() {
        // A phone whose maker's push service the stand-ins serve (PushCenter picks it by maker).
        ShadowBuild.setManufacturer("Xiaomi");
        // Must come after setManufacturer, because the push service is chosen during init.
        RTPush.getInstance().init(RuntimeEnvironment.getApplication());
        loggedIn(UID, "admin");
        ActivityController<CameraActivity> c = open(UID, R.id.cameraSetMenuFragment, true);
        SwitchCompat push = c.get().findViewById(R.id.push);
        // The switch is enabled only once the camera's push state has loaded, so isChecked means
        // something only after this.
        await(push::isEnabled);
        boolean before = push.isChecked();
        tap(push);
        // Waits for both conditions: the switch is enabled again after its request and shows the
        // opposite of the starting state.
        await(() -> push.isEnabled() && push.isChecked() != before);
        CameraScreens.leave(c);

        SwitchCompat again = open(UID, R.id.cameraSetMenuFragment, true).get().findViewById(R.id.push);
        await(again::isEnabled);
        // The reopened switch must show the flipped state, so the change was kept beyond the first
        // screen.
        assertEquals(!before, again.isChecked());
    }

    @Test
    public void rebootAndResetAreSentOnlyOnceConfirmed() {
        BaseCamera camera = loggedIn(UID, "admin");
        CameraActivity menu = open(UID, R.id.cameraSetMenuFragment, true).get();
        tap(menu.findViewById(R.id.btn_reboot));
        tap(dialogButton("Cancel"));
        // Cancel sends nothing, so the menu stays open.
        assertFalse(menu.isFinishing());
        tap(menu.findViewById(R.id.btn_reboot));
        tap(dialogButton("OK"));
        // The camera restarts: its link drops and the screen closes.
        await(menu::isFinishing);

        // A separate facade on the same UID reads and sets the work mode without going through the
        // UI.
        WorkmodeRequest workmode = new WorkmodeRequest(new DeviceFacade(UID));
        // The reboot dropped the link, so the camera is brought back online before the request.
        online(camera);
        // A one-element array lets the callback lambda store its reply, since a lambda can only
        // capture effectively final locals.
        RTResp<?>[] set = new RTResp[1];
        // Low-power mode is set first, so NORMAL after the reset can only have come from the
        // reset.
        workmode.update(WorkmodeRequest.WorkMode.LOWPOWER, r -> set[0] = r);
        await(() -> set[0] != null);
        menu = open(UID, R.id.cameraSetMenuFragment, true).get();
        tap(menu.findViewById(R.id.btn_reset));
        tap(dialogButton("OK"));
        await(menu::isFinishing);
        // The reset also drops the link, so the camera is brought online again before its mode is
        // read.
        online(camera);
        Object[] mode = new Object[1];
        workmode.current(r -> mode[0] = r.getData());
        await(() -> mode[0] != null);
        assertEquals(WorkmodeRequest.WorkMode.NORMAL, mode[0]);
    }
}
