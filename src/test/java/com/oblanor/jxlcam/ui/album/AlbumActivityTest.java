/*
 * Checks a camera's photo album screen against real files written into the camera's photo folder
 * before the activity starts. The tests work through the screen's buttons and list cells and read
 * the results back from AlbumViewModel, taken from the same ViewModelProvider scope as the
 * activity so both see the same LiveData. The behaviour covered is grouping by day, deleting,
 * exporting to public storage and the media store, select all, and opening a video in the player.
 * Background work is waited on with a 10-second poll.
 */
package com.oblanor.jxlcam.ui.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.MediaStoreStandIn;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayActivity;
import com.oblanor.jxlcam.utils.RTFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    private static final String UID = "RTCA200002ABCDEFG";
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;
    private ActivityController<AlbumActivity> controller;
    private AlbumActivity activity;
    private AlbumViewModel vm;

    static void await(BooleanSupplier c) throws Exception {
        AppUnderTest.await(c, 10000);
    }

    /** A camera's two photos of one day and a video of the next, as the live screen names them. */
    @Before
    public void open() throws Exception {
        // getPhotosPath gives the same folder the live screen saves into, so these names look like
        // real snapshots and recordings; mkdirs must succeed, so the folder must not exist yet.
        dir = RTFileUtils.getPhotosPath(app, UID);
        assertTrue(dir.mkdirs());
        // The names are written out of time order so the day grouping has to sort them. Each
        // file's content is its own name, which the export check compares byte for byte.
        for (String name : new String[]{"2025-01-02_09-00-00.mp4", "2025-01-01_10-05-00.jpg", "2025-01-01_10-00-00.jpg"}) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        controller = Robolectric.buildActivity(AlbumActivity.class, new Intent(app, AlbumActivity.class).putExtra("uid", UID)).setup();
        activity = controller.get();
        vm = new ViewModelProvider(activity).get(AlbumViewModel.class);
        // Position 2 is the second photo row, so once it is bound the list is populated and laid
        // out.
        await(() -> cell(2) != null);
    }

    private View cell(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Returns null for a position that has no bound holder, which is what the await loops poll
        // on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private List<String> files() {
        List<String> names = new ArrayList<>();
        // Reads file names from the view model, not the list rows, so day headers never appear
        // here.
        for (AlbumModel m : vm.getLocalFiles().getValue()) names.add(m.getFileName());
        return names;
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filesGroupedByDayOneDeletedAndTheRestExported() throws Exception {
        MediaStoreStandIn.install();
        // Rows: header 2025-01-01, its two photos, header 2025-01-02, the video.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("2025-01-02", ((TextView) cell(3).findViewById(R.id.textView9)).getText().toString());

        tap(R.id.titlebar_right_image);
        // The titlebar image switches to edit mode, where tapping a cell selects it instead of
        // opening it. Cell 2 is the 10-05 photo, since the photos of a day are listed oldest
        // first.
        cell(2).findViewById(R.id.view).performClick();
        tap(R.id.btn_delete);
        // Deletion runs in the background; the list shrinks from three files to two when it has
        // finished.
        await(() -> files().size() == 2);
        assertEquals(List.of("2025-01-01_10-00-00.jpg", "2025-01-02_09-00-00.mp4"), files());
        assertFalse(new File(dir, "2025-01-01_10-05-00.jpg").exists());
        // A finished delete also leaves edit mode.
        assertFalse(vm.getEditMode().getValue());

        tap(R.id.titlebar_right_image);
        tap(R.id.titlebar_right_name);
        // Select all in edit mode, then download copies every remaining file to DCIM/<package
        // name> on external storage.
        tap(R.id.btn_download);
        File pub = new File(Environment.getExternalStorageDirectory(), "DCIM/" + app.getPackageName());
        await(() -> new File(pub, "2025-01-02_09-00-00.mp4").exists() && new File(pub, "2025-01-01_10-00-00.jpg").exists());
        assertArrayEquals("2025-01-02_09-00-00.mp4".getBytes(), Files.readAllBytes(new File(pub, "2025-01-02_09-00-00.mp4").toPath()));
        // The photo goes to the media store's pictures, the video to its videos.
        List<String> collections = new ArrayList<>();
        shadowOf(app.getContentResolver()).getInsertStatements().forEach(s -> collections.add(s.getUri().toString()));
        // Insert statements recorded by Robolectric's content resolver show one insert per file,
        // photo first, into the images collection and then the videos collection.
        assertEquals(List.of(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()), collections);
    }

    @Test
    public void aFileChosenAfterTheAlbumReloadsInEditModeIsDeleted() throws Exception {
        tap(R.id.titlebar_right_image);
        // Back from another app: onStart reloads the files while edit mode stays on.
        List<AlbumModel> before = vm.getLocalFiles().getValue();
        // A full stop-and-restart cycle runs onStart again, which reloads the files into a new
        // list object.
        controller.pause().stop().restart().start().resume();
        // Waits for the reference to change, not the contents, because the reloaded names are the
        // same as before.
        await(() -> vm.getLocalFiles().getValue() != before);
        // Lets the reloaded list reach the adapter so cell 2 is bound to the new model before it
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        cell(2).findViewById(R.id.view).performClick();
        tap(R.id.btn_delete);
        await(() -> !vm.getEditMode().getValue());
        // The 10-05 photo chosen on the reloaded list is the one removed, and edit mode ends as
        // after any delete.
        assertEquals(List.of("2025-01-01_10-00-00.jpg", "2025-01-02_09-00-00.mp4"), files());
    }

    @Test
    public void selectAllTogglesAndAVideoOpensInThePlayer() throws Exception {
        tap(R.id.titlebar_right_image);
        tap(R.id.titlebar_right_name);
        // Select all counts files, 3, not the 5 rows that include headers.
        assertEquals(3, (int) vm.getHaveChosen().getValue());
        // The same titlebar text now offers deselect all, and the next tap clears every file's
        // check.
        assertEquals(activity.getString(R.string.btn_deselect_all), ((TextView) activity.findViewById(R.id.titlebar_right_name)).getText().toString());
        tap(R.id.titlebar_right_name);
        assertEquals(0, (int) vm.getHaveChosen().getValue());
        for (AlbumModel m : vm.getLocalFiles().getValue()) assertFalse(m.getIsChecked().getValue());
        // The left titlebar text leaves edit mode, so the following cell tap opens the pager.
        tap(R.id.titlebar_left_name);

        // Outside edit mode a cell opens the pager on its file; a video's page has a play button.
        cell(4).findViewById(R.id.view).performClick();
        // The pager and its play button are created later, so both lookups are polled until the
        // button is actually shown.
        await(() -> activity.findViewById(R.id.viewPager) != null && activity.findViewById(R.id.btn_play) != null
                && activity.findViewById(R.id.btn_play).isShown());
        // Cell 4 is the video row under the second header, and the pager's current file follows
        // it.
        assertEquals("2025-01-02_09-00-00.mp4", vm.getCurrentLocalFile().getValue().getFileName());
        activity.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player is given the file's absolute path as "url" and its bare name as "name".
        assertEquals(new File(dir, "2025-01-02_09-00-00.mp4").getAbsolutePath(), play.getStringExtra("url"));
        assertEquals("2025-01-02_09-00-00.mp4", play.getStringExtra("name"));
    }
}
