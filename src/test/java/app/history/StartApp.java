/*
 * A manual harness run as a test. It copies the files of the folder named by -Dfolder into
 * firstFolder, starts the history screen, prints each shown name, and renders the window into a
 * PNG. NATIVE graphics mode makes the draw produce real pixels.
 */
package app.history;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.otdownloader.hdvideodownloader.activity.K_Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import storage.DownloadFolders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Starts the app under Robolectric, outside the test run (README): the files of the folder named by
 * -Dfolder go where the first list reads them; prints the names that list shows and writes
 * target/k_download.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        DownloadFolders.firstFolder.mkdirs();
        // Throws NullPointerException when -Dfolder is missing or is not a directory; Files.copy
        // also fails if a same-named file is already in firstFolder, since nothing is cleared
        // first.
        for (File file : new File(System.getProperty("folder")).listFiles()) {
            Files.copy(file.toPath(), new File(DownloadFolders.firstFolder, file.getName()).toPath());
        }
        K_Download activity = HistoryTest.start();
        HistoryTest.shownNames(activity).forEach(System.out::println);
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if the width or height is zero,
        // which setup's layout avoids.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/k_download.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
