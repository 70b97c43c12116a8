/*
 * Checks that the camera view model's replay action starts CameraActivity with a fragment id
 * chosen by the kind of camera, and that it starts nothing and shows a toast when the card status
 * is 0 or 256. Each case goes through replay, which calls btnReplay on a new view model, lets
 * CameraScreens run for 100 and then reads the next started activity. An activity started after
 * that run would not be seen. CameraScreens.close(null) runs after every test.
 */
package com.oblanor.jxlcam.ui.main.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home row's replay button opens the screen the camera's protocol and playback capability
 * call for, and refuses a camera without a working SD card.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayButtonTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        CameraScreens.close(null);
    }

    /**
     * Returns null when btnReplay started no activity, which the refusal test relies on to prove
     * nothing opened.
     */
    private Intent replay(BaseCamera camera) {
        new MainCameraItemRtcameraViewModel().btnReplay(app, camera);
        // Lets the work that btnReplay leaves to CameraScreens run before the started activity is
        // read.
        CameraScreens.run(100);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensTheDayListTheFoldersOrTheTimeline() throws Exception {
        Intent v2 = replay(CameraScreens.online(CameraScreens.V2));
        assertEquals(CameraActivity.class.getName(), v2.getComponent().getClassName());
        // The camera travels as the same value that was given to CameraScreens.online, not as an
        // object.
        assertEquals(CameraScreens.V2, v2.getStringExtra("BaseCamera"));
        assertEquals(R.id.cameraTFReplayListFragment, v2.getIntExtra("fragmentId", 0));

        Intent folders = replay(CameraScreens.online(CameraScreens.RT));
        assertEquals(R.id.cameraTFRecordDirectoryFragment, folders.getIntExtra("fragmentId", 0));
        // The folders screen gets no isOnline extra at all, while the timeline below gets it set
        // to false. The default of true in getBooleanExtra makes that check fail if the extra were
        // missing.
        assertFalse(folders.hasExtra("isOnline"));

        Intent timeline = replay(CameraScreens.online(CameraScreens.RT_TIMELINE));
        assertEquals(R.id.cameraRulerReplayFragment, timeline.getIntExtra("fragmentId", 0));
        assertFalse(timeline.getBooleanExtra("isOnline", true));
    }

    @Test
    public void refusesACameraWithoutCardOrWithABadOne() throws Exception {
        BaseCamera camera = CameraScreens.online(CameraScreens.V2);
        // A new view model is made on each replay call, so the refusal can come only from the
        // camera's sdstatus value.
        camera.sdstatus.setValue(0);
        assertNull(replay(camera));
        assertEquals(app.getString(R.string.tf_not), ShadowToast.getTextOfLatestToast());
        // A status of 256 gives a different toast text than 0, and it is refused the same way.
        camera.sdstatus.setValue(256);
        assertNull(replay(camera));
        assertEquals(app.getString(R.string.tf_abnormal), ShadowToast.getTextOfLatestToast());
    }
}
