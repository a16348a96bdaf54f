/*
 * Drives the history screen under Robolectric on real files. Each test empties the app folder,
 * creates empty named files, starts K_Download, and reads back the row texts. The tests cover name
 * ordering, the folder each tab lists, pull-to-refresh, opening the full view, and folders that
 * empty or vanish. The static helpers are shared with AdTapTest and StartApp.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.otdownloader.hdvideodownloader.R;
import com.otdownloader.hdvideodownloader.activity.K_Download;
import com.otdownloader.hdvideodownloader.activity.K_FullView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.DownloadFolders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void emptyFolders() {
        // Every test begins with no app folder at all.
        delete(DownloadFolders.appFolder);
    }

    @Test
    public void startShowsTheFirstListNewestNameFirst() throws IOException {
        // The files are created in the order 1, 3, 2, and the expected 3, 2, 1 shows the list is
        // sorted by name, descending, not by creation order.
        addFiles(DownloadFolders.firstFolder, "clip1.mp4", "clip3.mp4", "clip2.mp4");
        K_Download activity = start();
        assertEquals(Arrays.asList("clip3.mp4", "clip2.mp4", "clip1.mp4"), shownNames(activity));
    }

    @Test
    public void namesWithoutAnExtensionGoLast() throws IOException {
        // Names with no extension ("notes", ".nomedia") must follow the .mp4 files; their order
        // between themselves is not checked, since they are compared as a Set.
        addFiles(DownloadFolders.firstFolder, "clip1.mp4", "notes", "clip3.mp4", ".nomedia", "clip2.mp4");
        List<String> names = shownNames(start());
        assertEquals(Arrays.asList("clip3.mp4", "clip2.mp4", "clip1.mp4"), names.subList(0, 3));
        assertEquals(Set.of("notes", ".nomedia"), Set.copyOf(names.subList(3, 5)));
    }

    @Test
    public void eachTabListsItsOwnFolder() throws IOException {
        // The array index is the tab index, so this order fixes tab 1 to thirdFolder and tab 2 to
        // secondFolder.
        File[] folders = {DownloadFolders.firstFolder, DownloadFolders.thirdFolder, DownloadFolders.secondFolder,
                DownloadFolders.fourthFolder, DownloadFolders.fifthFolder, DownloadFolders.sixthFolder,
                DownloadFolders.seventhFolder};
        for (File folder : folders) {
            // Each file is named after its folder, for example "Third.mp4", so the single row
            // shown tells which folder was read.
            addFiles(folder, folder.getName() + ".mp4");
        }
        K_Download activity = start();
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        // Walking the tabs from last to first also checks that switching replaces the rows already
        // shown.
        for (int tab = folders.length - 1; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            assertEquals(List.of(folders[tab].getName() + ".mp4"), shownNames(activity));
        }
    }

    @Test
    public void aPullShowsAFileAddedSince() throws IOException {
        addFiles(DownloadFolders.firstFolder, "a.mp4");
        // The seventh folder gets its own a.mp4 before start, so its later pull has an old file to
        // keep.
        addFiles(DownloadFolders.seventhFolder, "a.mp4");
        K_Download activity = start();
        addFiles(DownloadFolders.firstFolder, "b.mp4");
        // Asserts that the refresh finished within the touch dispatch, before the names are read.
        assertTrue(pull(activity));
        assertEquals(Arrays.asList("b.mp4", "a.mp4"), shownNames(activity));

        LinearLayout tabs = activity.findViewById(R.id.tabs);
        // Tab 6 is ClearingFolderListFragment; after its pull, a.mp4 appears once beside c.mp4,
        // not repeated.
        tabs.getChildAt(6).performClick();
        addFiles(DownloadFolders.seventhFolder, "c.mp4");
        assertTrue(pull(activity));
        assertEquals(Arrays.asList("c.mp4", "a.mp4"), shownNames(activity));
    }

    @Test
    public void aTapOpensTheFullViewOnThatFile() throws IOException {
        addFiles(DownloadFolders.firstFolder, "a.mp4", "b.png");
        K_Download activity = start();
        // Row 0 is b.png, because "b.png" sorts after "a.mp4" and the order is descending; the
        // intent carries position 0.
        rows(activity).getChildAt(0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(K_FullView.class.getName(), image.getComponent().getClassName());
        assertEquals(0, image.getIntExtra("Position", -1));
        // setup runs onCreate, which picks the view from the intent's list and position.
        K_FullView imageView = Robolectric.buildActivity(K_FullView.class, image).setup().get();
        assertEquals("b.png", imageView.getTitle().toString());
        // android.R.id.content holds the view passed to setContentView, so its first child is the
        // chosen viewer.
        assertTrue(((ViewGroup) imageView.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);

        rows(activity).getChildAt(1).performClick();
        K_FullView videoView = Robolectric.buildActivity(K_FullView.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("a.mp4", videoView.getTitle().toString());
        assertTrue(((ViewGroup) videoView.findViewById(android.R.id.content)).getChildAt(0) instanceof VideoView);
    }

    @Test
    public void anEmptiedFolderShowsAnEmptyList() throws IOException {
        addFiles(DownloadFolders.firstFolder, "a.mp4");
        K_Download activity = start();
        // Only the file is removed; the folder still lists, just empty.
        new File(DownloadFolders.firstFolder, "a.mp4").delete();
        pull(activity);
        assertEquals(List.of(), shownNames(activity));
    }

    @Test
    public void aFolderThatCannotBeListedKeepsTheList() throws IOException {
        addFiles(DownloadFolders.firstFolder, "a.mp4");
        K_Download activity = start();
        // With the folder gone, listing it fails, and the rows from before must stay.
        delete(DownloadFolders.firstFolder);
        pull(activity);
        assertEquals(List.of("a.mp4"), shownNames(activity));
    }

    static K_Download start() {
        // setup drives the activity through create, start and resume, so the first list is in
        // place.
        return Robolectric.buildActivity(K_Download.class).setup().get();
    }

    static void addFiles(File folder, String... names) throws IOException {
        // mkdirs also creates missing parents, such as VideoDownloader; createNewFile leaves an
        // existing file untouched.
        folder.mkdirs();
        for (String name : names) {
            new File(folder, name).createNewFile();
        }
    }

    static void delete(File file) {
        // listFiles returns null for a plain file or a missing folder, which ends the recursion;
        // children go first because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    static ViewGroup rows(K_Download activity) {
        RecyclerView list = activity.findViewById(R.id.rv_fileList);
        // The rows are taken as the children of the list's first child view, not of the list
        // itself.
        return (ViewGroup) list.getChildAt(0);
    }

    static List<String> shownNames(K_Download activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(activity).getChildCount(); i++) {
            // rows(activity) is looked up again at each step, and every row is read as a TextView.
            names.add(((TextView) rows(activity).getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** Drags down across the list and lets go; true when the spinner was stopped afterwards. */
    static boolean pull(K_Download activity) {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swiperefresh);
        // All three events share one down time; they are stamped 0, 50 and 100 ms after it.
        long time = SystemClock.uptimeMillis();
        // The gesture goes down near the top at y 10, moves to 300 and lifts at 600, a 590 px drag
        // straight down.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        return !layout.isRefreshing();
    }
}
