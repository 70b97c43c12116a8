/*
 * Tests the local video player. Given a url extra, it starts the VideoView on that path, shows the
 * name extra as the title, pauses on the play button and suspends the video when the activity
 * stops. Given no url, it finishes during setup.
 */
package com.oblanor.jxlcam.ui.localVideoPlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblanor.jxlcam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoPlayActivityTest {

    /**
     * Builds the activity without running it. A null url leaves the intent with no extras;
     * otherwise both url and the name clip.mp4 are added.
     */
    private static ActivityController<LocalVideoPlayActivity> player(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalVideoPlayActivity.class);
        return Robolectric.buildActivity(LocalVideoPlayActivity.class, url == null ? intent : intent.putExtra("url", url).putExtra("name", "clip.mp4"));
    }

    @Test
    public void playsTheFileGivenPausesOnTheButtonAndStopsWhenLeft() {
        // setup() runs create, start and resume, so the video should already be started when it
        // returns.
        ActivityController<LocalVideoPlayActivity> c = player("/sdcard/clip.mp4").setup();
        ShadowVideoView video = shadowOf((VideoView) c.get().findViewById(R.id.videoView));
        assertEquals("/sdcard/clip.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("clip.mp4", ((TextView) c.get().findViewById(R.id.titlebar_name)).getText().toString());

        c.get().findViewById(R.id.btn_play).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        // The activity has to pass through pause before stop; stopping is what leaves the video in
        // SUSPEND.
        c.pause().stop();
        assertEquals(ShadowVideoView.SUSPEND, video.getCurrentVideoState());
    }

    @Test
    public void withoutAFileTheScreenCloses() {
        // With no url extra, the activity is already finishing by the end of setup.
        assertTrue(player(null).setup().get().isFinishing());
    }
}
