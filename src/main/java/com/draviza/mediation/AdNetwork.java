/*
 * The base every ad adapter extends. It holds the ids, the initialization and load state, and one
 * pending-request slot; the adapter supplies initialize, availability and show. The expected call
 * order is: put the ids, initialize, request, then show.
 */
package com.draviza.mediation;

import android.app.Activity;

import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.constants.UIInterfaceOrientation;

import java.util.HashMap;

/**
 * One ad network adapter. Its ids ("appID", "adUnitID") are handed in through adIDs before
 * initialize.
 */
public abstract class AdNetwork {

    public final HashMap<String, String> adIDs = new HashMap<>();
    /**
     * Uses the runtime subclass's simple name, for example "CAAdmobAppOpenAds" for an app-open
     * adapter.
     */
    public final String networkName = getClass().getSimpleName();
    public boolean isInitialized;
    /**
     * Starts as null until something assigns it.
     */
    public RequestState isAdLoaded;
    /**
     * Holds a single slot, not a queue: one flag and one placeholder per adapter.
     */
    public final PendingRequest pendingRequest = new PendingRequest();

    /** A request that arrived while the network's SDK was still starting. */
    public static class PendingRequest {
        public boolean isPending;
        public PlaceholderName placeholderName;
    }

    public abstract boolean initialize(boolean enableLogging, Activity currentActivity);

    public abstract boolean isAdAvailable(PlaceholderName placeholderName);

    public abstract boolean isInitialized();

    // An adapter overrides one of the two requests; each defaults to the other, in portrait.
    public void requestAd(PlaceholderName placeholderName) {
        requestAdWithPlaceHolderName(placeholderName, UIInterfaceOrientation.ORIENTATION_PORTRAIT);
    }

    /**
     * When this falls back to requestAd, the orientation argument is dropped.
     */
    public void requestAdWithPlaceHolderName(PlaceholderName placeholderName, UIInterfaceOrientation orientation) {
        requestAd(placeholderName);
    }

    public abstract boolean showAd(Activity currentActivity);

    // Networks without test devices ignore them.
    public void addAdmobTestDevice(String testDevice) {
    }

    public String getSdkVersion() {
        return "";
    }

    /**
     * Rejects only null and the empty string; any other text, such as "malformed" or " ", passes.
     */
    public boolean isValidId(String id) {
        return id != null && !id.isEmpty();
    }
}
