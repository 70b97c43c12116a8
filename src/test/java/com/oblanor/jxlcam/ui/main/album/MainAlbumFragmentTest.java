/*
 * Tests the album tab: it shows one row per camera photo folder, opens an album and deletes a
 * folder on long press. It saves one camera, creates its folder and a second folder for a uid that
 * is not saved, then hosts the fragment in a plain AppCompatActivity. Rows are matched by their
 * title, clicked to open AlbumActivity, and long-pressed to confirm a delete. After the delete,
 * only the other folder may remain.
 */
package com.oblanor.jxlcam.ui.main.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.album.AlbumActivity;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtp2pcore.core.BindingDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainAlbumFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AppUnderTest.await is called with a 10 second limit.
     */
    static void await(BooleanSupplier c) throws Exception {
        AppUnderTest.await(c, 10000);
    }

    /** The saved cameras are singletons that outlive a test (see CameraStoreTest). */
    @Before
    @After
    public void forgetCameras() throws Exception {
        // Runs both before and after, so neither this test nor the next one sees cameras saved
        // elsewhere.
        AppUnderTest.fresh();
    }

    @Test
    public void oneRowPerCameraFolderAndALongPressDeletesTheFolder() throws Exception {
        // CameraManage is configured with the application before binding, so the bound camera is
        // counted in its size.
        CameraManage.getInstance().config(app);
        new BindingDevice().binding(app, "ABCD-123456-ABCDE", "door", "secret", r -> { });
        await(() -> CameraManage.getInstance().size() == 1);
        // The folder is created as the parent of a photo path. mkdirs returns true only when it
        // creates the folder, so the assert also shows the folder did not exist already.
        assertTrue(new File(RTFileUtils.getPhotosPath(app, "ABCD-123456-ABCDE"), "2025-01-01_10-00-00.jpg").getParentFile().mkdirs());
        // A folder for a uid that has no saved camera, so its row can only be titled by the uid.
        assertTrue(RTFileUtils.getPhotosPath(app, "RTCA200002ABCDEFG").mkdirs());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its RecyclerView can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainAlbumFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        // A saved camera's folder is shown by the camera's name, another by its uid.
        Set<String> names = new HashSet<>();
        View door = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.titlebar_name)).getText().toString();
            names.add(name);
            // Keeps the row titled door; the loop depends on exactly one row having that title.
            door = name.equals("door") ? list.getChildAt(i) : door;
        }
        assertEquals(Set.of("door", "RTCA200002ABCDEFG"), names);

        door.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ABCD-123456-ABCDE", open.getStringExtra("uid"));

        door.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row goes away once the delete has run. The folder checks after it show that only the
        // chosen camera's folder was removed.
        await(() -> list.getChildCount() == 1);
        assertFalse(RTFileUtils.getPhotosPath(app, "ABCD-123456-ABCDE").exists());
        assertTrue(RTFileUtils.getPhotosPath(app, "RTCA200002ABCDEFG").exists());
    }
}
