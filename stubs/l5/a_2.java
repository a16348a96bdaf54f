/*
 * Stand-in for the AdMob SDK's interstitial ad, under the name the code calls: a(...) loads,
 * b(callback) sets the show callbacks, d(activity) shows.
 */
package l5;

import android.app.Activity;
import android.content.Context;

import c5.d_2;
import c5.h_2;
import com.google.android.gms.ads.FullScreenAd;

public class a_2 extends FullScreenAd {

    /**
     * The context and request are ignored, and only the ad unit id decides the result.
     */
    public static void a(Context context, String adUnitId, d_2 request, b_2 callback) {
        load(adUnitId, new a_2(), callback);
    }

    public void b(h_2 callback) {
        setCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
