/*
 * Checks the camera's alarm log screen end to end on a camera saved and logged in through
 * CameraScreens. An observer records every alarm list the store emits for the camera. The screen
 * is opened twice in a row: leaving after the first visit must mark every stored alarm read, and
 * on the second visit a long-press delete must shrink both the store and the adapter by one.
 */
package com.oblanor.jxlcam.ui.camera.alarmlog;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.dialogButton;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraAlarmFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        // Runs after each test because cameras logged in here are not logged out anywhere else.
        CameraScreens.logoutAll();
    }

    @Test
    public void theCameraAlarmsAreStoredListedMarkedReadOnLeavingAndDeleted() {
        loggedIn(UID, "admin");
        List<List<RTAlarm>> stored = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every emission of the stored alarms is
        // appended to the list for the whole test.
        CameraManage.getInstance().getAlarmsByUid(UID).observeForever(stored::add);
        // From the home row: the alarm log asks the camera for its alarms.
        ActivityController<CameraActivity> c = open(UID, R.id.cameraAlterFragment, false);
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        // Both the adapter count and the laid-out child count must reach three, so getChildAt(0)
        // below is a real row.
        await(() -> list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 3);
        // Saved so the second visit can expect exactly one fewer alarm after the delete.
        int count = list.getAdapter().getItemCount();
        // Before leaving, the newest row shows its imageView12 marker.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageView12).getVisibility());
        CameraScreens.leave(c);
        // The read flags are written once the screen is left, so the test polls the latest
        // emission until every alarm in it is read.
        await(() -> !stored.isEmpty() && stored.get(stored.size() - 1).stream().allMatch(x -> x.alarmRead));

        c = open(UID, R.id.cameraAlterFragment, false);
        RecyclerView again = c.get().findViewById(R.id.recyclerView);
        await(() -> again.getChildCount() >= 3);
        View newest = again.getChildAt(0);
        // After the read flags are saved, the newest row's marker is no longer shown.
        assertFalse(newest.findViewById(R.id.imageView12).isShown());
        assertTrue(newest.performLongClick());
        tap(dialogButton(c.get().getString(R.string.btn_delete)));
        // The delete is only complete when the stored list and the adapter both show count - 1.
        await(() -> stored.get(stored.size() - 1).size() == count - 1 && again.getAdapter().getItemCount() == count - 1);
    }
}
