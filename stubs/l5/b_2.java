/*
 * Stand-in for the AdMob SDK's interstitial load callback, under the name the code calls.
 */
package l5;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class b_2 extends AdLoadCallback<a_2> {
}
