/*
 * Holds the static interstitial adapter in a lazily created singleton. Each show call puts the ids
 * from resources, initializes the adapter, and shows an ad if one is loaded. It then requests the
 * next ad with no orientation, so a call can only show what an earlier call loaded.
 */
package ads;

import android.app.Activity;

import com.draviza.mediation.admob.CAAdmobStaticInterstitial;
import com.draviza.mediation.constants.PlaceholderName;
import com.otdownloader.hdvideodownloader.R;

/**
 * Shows the full-screen (interstitial) ad that has loaded, if any, and requests the next one.
 */
public class FullScreenAdManager {

    private static FullScreenAdManager instance;

    private final CAAdmobStaticInterstitial adNetwork = new CAAdmobStaticInterstitial();

    public static synchronized FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        return instance;
    }

    public void show(Activity activity) {
        adNetwork.adIDs.put("appID", activity.getString(R.string.admob_app_id));
        adNetwork.adIDs.put("adUnitID", activity.getString(R.string.admob_interstitial_id));
        adNetwork.initialize(false, activity);
        if (adNetwork.isAdAvailable(PlaceholderName.Default)) {
            adNetwork.showAd(activity);
        }
        // This runs after every show attempt, so on a first call nothing is shown and a load is
        // only started.
        adNetwork.requestAd(PlaceholderName.Default);
    }
}
