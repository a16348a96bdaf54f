/*
 * Stand-in for the AdMob SDK's app-open ad, under the name the code calls: a(...) loads for an
 * orientation (1 portrait, 2 landscape), b(callback) sets the show callbacks, c(activity) shows;
 * a_3 is its load callback.
 */
package e5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import c5.d_2;
import c5.h_2;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

public class a_2 extends FullScreenAd {

    /**
     * The context, request and orientation are only logged or ignored, so the ad never depends on
     * them.
     */
    public static void a(Context context, String adUnitId, d_2 request, int orientation, a_3 callback) {
        Log.i("Ads", "App open ad request for " + adUnitId + ", orientation " + orientation);
        load(adUnitId, new a_2(), callback);
    }

    public void b(h_2 callback) {
        setCallback(callback);
    }

    public void c(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 extends AdLoadCallback<a_2> {
    }
}
