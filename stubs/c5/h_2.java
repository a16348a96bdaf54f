/*
 * Stand-in for the AdMob SDK's full-screen content callback, under the name the code calls:
 * a() closed, b(error) failed to show, c() shown, d() impression.
 */
package c5;

import com.google.android.gms.ads.a_2;

/**
 * The SDK callback also has a click callback, which this lacks.
 */
public abstract class h_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }

    public void d() {
    }
}
