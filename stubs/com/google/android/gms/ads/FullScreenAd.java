/*
 * Stand-in for the AdMob SDK's full-screen ads (interstitial and app-open). A load answers on the
 * main looper, after the loader returns: the ad when the ad unit id is well formed, else a load
 * error. Showing opens a plain full-screen dialog with the word "Ad" and a Close button; an ad shows
 * once, and a second show reports a failure and shows nothing.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import c5.h_2;

public abstract class FullScreenAd {

    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private h_2 callback;
    private boolean shown;

    /**
     * Unlike the SDK, nothing is fetched here. Any well-formed id loads, so no-fill and network
     * errors never occur.
     */
    protected static <T extends FullScreenAd> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                callback.b(ad);
            } else {
                callback.a(new e_2(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    protected void setCallback(h_2 callback) {
        this.callback = callback;
    }

    /**
     * A callback must be set first, because a null one throws here, which the SDK does not
     * require.
     */
    protected void show(Activity activity) {
        if (shown) {
            callback.b(new a_2(3, "The ad has already been shown."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView word = new TextView(activity);
        word.setText("Ad");
        word.setTextSize(48);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            callback.a();
        });
        layout.addView(word);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
        callback.c();
        callback.d();
    }
}
