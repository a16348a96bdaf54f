/*
 * Wraps one app-open adapter in a lazily created process-wide instance. Every show call first
 * re-enters the ids read from resources and initializes the adapter. It then shows an ad only if
 * one is already loaded. Finally it always requests another ad in the activity's current
 * orientation, so the ad loaded by one call is the one a later call shows.
 */
package ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.draviza.mediation.admob.CAAdmobAppOpenAds;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.otdownloader.hdvideodownloader.R;

/**
 * Shows the alternate (app-open) ad that has loaded, if any, and requests the next one in the
 * activity's orientation.
 */
public class AlternateAdManager {

    /**
     * Created on the first getInstance call; the synchronized accessor makes concurrent first
     * calls share one instance.
     */
    private static AlternateAdManager instance;

    private final CAAdmobAppOpenAds adNetwork = new CAAdmobAppOpenAds();

    public static synchronized AlternateAdManager getInstance() {
        if (instance == null) {
            instance = new AlternateAdManager();
        }
        return instance;
    }

    public void show(Activity activity) {
        // The ids are put again on every call; put replaces existing keys, so the map keeps
        // exactly two entries.
        adNetwork.adIDs.put("appID", activity.getString(R.string.admob_app_id));
        adNetwork.adIDs.put("adUnitID", activity.getString(R.string.admob_app_open_id));
        // The boolean result is not checked; with an empty ad unit id, initialize returns false
        // and the calls below still run.
        adNetwork.initialize(false, activity);
        if (adNetwork.isAdAvailable(PlaceholderName.Default)) {
            adNetwork.showAd(activity);
        }
        // Only ORIENTATION_LANDSCAPE counts as landscape; any other configuration value, including
        // undefined, is requested as portrait.
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // This request runs even when nothing was shown, so the first call only starts a load.
        adNetwork.requestAdWithPlaceHolderName(PlaceholderName.Default,
                landscape ? UIInterfaceOrientation.ORIENTATION_LANDSCAPE : UIInterfaceOrientation.ORIENTATION_PORTRAIT);
    }
}
