/*
 * Checks which ad a history row tap shows. Each test starts the screen with four files in the
 * first list, taps rows, and then drains the main looper so ad callbacks run. Shown ads are
 * counted as Robolectric dialogs and matched in DraviZa's log.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.otdownloader.hdvideodownloader.activity.K_Download;

import config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import remote.RemoteConfig;
import storage.DownloadFolders;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AdTapTest {

    private K_Download activity;

    @Before
    public void startWithFourFiles() throws IOException {
        // Starts from an empty app folder, so the list holds exactly these four rows.
        HistoryTest.delete(DownloadFolders.appFolder);
        HistoryTest.addFiles(DownloadFolders.firstFolder, "a.mp4", "b.mp4", "c.mp4", "d.mp4");
        activity = HistoryTest.start();
    }

    @Test
    public void tapsShowTheInterstitialAtAnEvenPositionAndTheAppOpenAdAtAnOdd() {
        // Per the assertions, even rows use the interstitial and odd rows the app-open ad. Tap 0
        // only starts an interstitial load and tap 1 only starts an app-open load; tap 2 then
        // shows the loaded interstitial and tap 3 the loaded app-open ad.
        tap(0);
        tap(1);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        tap(2);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown("ADMOBSTATICINTERSTITIAL"));

        tap(3);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(shown("ADMOBAPPOPENAD"));
    }

    @Test
    public void noTapShowsAnAdWhenTheAdModesDiffer() {
        int adMode = AppConfig.adMode;
        // RemoteConfig copied AppConfig's value when it initialized, so changing AppConfig alone
        // makes the two modes differ.
        AppConfig.adMode = RemoteConfig.getAdMode() + 1;
        try {
            // Each row is tapped twice, so with matching modes the second tap would find a loaded
            // ad.
            for (int position = 0; position < 4; position++) {
                tap(position);
                tap(position);
            }
            assertEquals(0, ShadowDialog.getShownDialogs().size());
        } finally {
            // AppConfig.adMode is static and outlives this test, so it is put back even when an
            // assertion fails.
            AppConfig.adMode = adMode;
        }
    }

    private void tap(int position) {
        HistoryTest.rows(activity).getChildAt(position).performClick();
        // Runs everything posted to the main looper, including SDK completion and ad load
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(String network) {
        // The trailing space in the prefix makes it match only that exact network name.
        return ShadowLog.getLogsForTag("DraviZa").stream()
                .anyMatch(log -> log.msg.startsWith("onAdShowSuccess: " + network + " "));
    }
}
