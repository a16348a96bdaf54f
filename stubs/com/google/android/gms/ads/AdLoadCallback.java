/*
 * Stand-in for the AdMob SDK's load callback: a(error) when a load fails, b(ad) when it succeeds.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public abstract void a(e_2 loadAdError);

    public abstract void b(T ad);
}
