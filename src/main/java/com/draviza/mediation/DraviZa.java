/*
 * Process-wide singleton that records which adapter has a load in flight and logs every ad event
 * at info level under tag "DraviZa", the tag the tests search. A load success or failure clears
 * the recorded adapter. Show and close events leave it in place.
 */
package com.draviza.mediation;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;

/**
 * The mediation core: it keeps the adapter whose load is under way and logs the adapters' ad
 * events.
 */
public class DraviZa {

    private static DraviZa instance;

    /**
     * Null when no load is recorded; any load outcome clears it, whichever network reports that
     * outcome.
     */
    public AdNetwork adNetworkRequest;

    public static synchronized DraviZa Instance() {
        if (instance == null) {
            instance = new DraviZa();
        }
        return instance;
    }

    public void saveAdNetworkRequest(AdNetwork adNetwork) {
        adNetworkRequest = adNetwork;
    }

    public void onAdLoadSuccess(AdNetworkName networkName, AdFormat adFormat) {
        adNetworkRequest = null;
        log("onAdLoadSuccess", networkName, adFormat);
    }

    public void onAdLoadFailed(AdNetworkName networkName, AdFormat adFormat) {
        adNetworkRequest = null;
        log("onAdLoadFailed", networkName, adFormat);
    }

    public void onAdShowSuccess(AdNetworkName networkName, AdFormat adFormat) {
        log("onAdShowSuccess", networkName, adFormat);
    }

    public void onAdShowFailed(AdNetworkName networkName, AdFormat adFormat) {
        log("onAdShowFailed", networkName, adFormat);
    }

    public void onAdClosed(AdNetworkName networkName, AdFormat adFormat) {
        log("onAdClosed", networkName, adFormat);
    }

    private void log(String event, AdNetworkName networkName, AdFormat adFormat) {
        // For example, onAdShowSuccess(ADMOBAPPOPENAD, APPOPENAD) logs "onAdShowSuccess:
        // ADMOBAPPOPENAD APPOPENAD". The tests match the prefix up to and including the space
        // after the network name.
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), event, networkName + " ", "" + adFormat);
    }
}
