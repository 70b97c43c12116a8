/*
 * Checks that cameras bound through BindingDevice, renamed, or deleted, and alarms inserted
 * through CameraManage, survive a restart. A restart is a call to AppUnderTest.fresh, which also
 * runs before each test, and data written earlier must still be there afterwards. Stored data
 * arrives asynchronously, so waits poll through await with a limit of 10000. query returns the
 * first list DeviceInfoQuery delivers.
 */
package com.oblanor.rtnetworkcamera;

import static org.junit.Assert.*;

import android.app.Application;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.database.alarm.RTAlarm;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingDevice;
import com.oblanor.rtp2pcore.core.DeviceInfoQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CameraStoreTest {
    /**
     * Bound by binding, this uid reads back with protocol 5.
     */
    static final String UID = "ABCD-123456-ABCDE";

    static void await(BooleanSupplier c) throws Exception {
        AppUnderTest.await(c, 10000);
    }

    @org.junit.Before
    public void fresh() throws Exception {
        AppUnderTest.fresh();
    }

    /** The app started again: the camera store's singletons start again on the files kept. */
    static void restart() throws Exception {
        AppUnderTest.fresh();
    }

    static List<DeviceInfoQuery.DeviceInfo> query() throws Exception {
        List<List<DeviceInfoQuery.DeviceInfo>> out = new ArrayList<>();
        // A copy is taken, so the list kept is the one seen when the callback ran.
        DeviceInfoQuery.INSTANCE.queryDeviceInfo(r -> out.add(new ArrayList<>(r.getData())));
        await(() -> !out.isEmpty());
        return out.get(0);
    }

    @Test
    public void cameraKeptAcrossRestartAndGoneOnceDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManage.getInstance().config(app);
        RTResp<?>[] bound = new RTResp[1];
        new BindingDevice().binding(app, UID, "door", "secret", r -> bound[0] = r);
        // bound[0] is read at once, so binding's callback must have run before binding returns.
        assertTrue(bound[0].getSuccess());
        // CameraManage takes the new camera in later, hence the wait.
        await(() -> CameraManage.getInstance().size() == 1);

        restart();
        await(() -> CameraManage.getInstance().size() == 1);
        BaseCamera cam = CameraManage.getInstance().getCamera(UID);
        assertEquals("door", cam.getName());
        assertEquals("secret", cam.getPassword());
        assertEquals(5, cam.getProtocol());
        List<DeviceInfoQuery.DeviceInfo> infos = query();
        assertEquals(1, infos.size());
        assertEquals(UID, infos.get(0).getDeviceId());

        cam.setName("garage");
        // The lambda cannot throw a checked exception, so a failed query counts as false and is
        // retried until the limit.
        await(() -> { try { return query().get(0).getName().equals("garage"); } catch (Exception e) { return false; } });
        restart();
        await(() -> CameraManage.getInstance().size() == 1);
        assertEquals("garage", CameraManage.getInstance().getCamera(UID).getName());

        RTResp<?>[] deleted = new RTResp[1];
        new BindingDevice().delete(UID, r -> deleted[0] = r);
        // The test waits both for delete's callback and for CameraManage to drop the camera.
        await(() -> deleted[0] != null && CameraManage.getInstance().size() == 0);
        assertTrue(deleted[0].getSuccess());
        restart();
        // After a restart the device list is empty, so the deletion was stored.
        assertEquals(0, query().size());
    }

    @Test
    public void alarmsStoredByUid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManage.getInstance().config(app);
        ArrayList<RTAlarm> alarms = new ArrayList<>();
        alarms.add(new RTAlarm(UID, "{\"alarm_type\":1,\"alarm_time\":100}", false));
        alarms.add(new RTAlarm(UID, "{\"alarm_type\":1,\"alarm_time\":200}", false));
        CameraManage.getInstance().insertAlarm(alarms);
        List<List<RTAlarm>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; every emitted list is kept, and the test waits
        // for one holding both alarms.
        CameraManage.getInstance().getAlarmsByUid(UID).observeForever(l -> seen.add(l));
        await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 2);
        restart();
        List<List<RTAlarm>> seen2 = new ArrayList<>();
        CameraManage.getInstance().getAlarmsByUid(UID).observeForever(l -> seen2.add(l));
        await(() -> !seen2.isEmpty() && seen2.get(seen2.size() - 1).size() == 2);
        // After the restart, the alarm with time 200 is second, in the order the alarms were
        // inserted.
        assertEquals(200, seen2.get(seen2.size() - 1).get(1).alarmTime);
    }
}
