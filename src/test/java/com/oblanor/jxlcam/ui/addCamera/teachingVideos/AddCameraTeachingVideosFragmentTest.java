/*
 * Opens the tutorial videos screen directly, taps the Bluetooth video button and follows the
 * started intent into LocalVideoPlayActivity. The check covers both ends. The intent's url extra
 * names the bundled raw video by resource URI, and the player shows the matching title and starts
 * playing that same URI.
 */
package com.oblanor.jxlcam.ui.addCamera.teachingVideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCameraTeachingVideosFragmentTest {

    @Test
    public void eachButtonPlaysItsBundledVideo() throws Exception {
        Application app = AppUnderTest.fresh();
        AddCameraActivity a = Robolectric.buildActivity(AddCameraActivity.class,
                new Intent(app, AddCameraActivity.class).putExtra("fragmentId", R.id.addCameraTeachingVideosFragment)).setup().get();
        a.findViewById(R.id.btn_ble_connect).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(LocalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // An android.resource URI built from the package name and the raw resource id.
        String video = "android.resource://com.oblanor.jxlcam/" + R.raw.ble_conn_teaching_videos;
        assertEquals(video, play.getStringExtra("url"));

        // The captured intent is reused to build the player, so it gets exactly the extras the
        // button sent.
        LocalVideoPlayActivity player = Robolectric.buildActivity(LocalVideoPlayActivity.class, play).setup().get();
        assertEquals("Bluetooth connection", ((TextView) player.findViewById(R.id.titlebar_name)).getText().toString());
        VideoView view = player.findViewById(R.id.videoView);
        assertEquals(video, shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
    }
}
