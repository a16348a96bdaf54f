/*
 * Wraps an app open ad unit as a mediation network, moving each ad through initialize, request and
 * show. initialize checks the app and ad unit IDs and starts the shared CAAdmob setup if that
 * setup is not yet initialized. requestAdWithPlaceHolderName then loads one ad into appOpenAd, and
 * showAd hands that ad off and clears it. Load and show results reach DraviZa through asynchronous
 * callbacks, and isAdLoaded tracks the request state that isAdAvailable reads.
 * onAdNetworkInitialized replays a request left in pendingRequest once the shared SDK reports
 * back.
 */
package com.draviza.mediation.admob;

import android.app.Activity;

import c5.d_2;
import c5.h_2;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.e_2;

public class CAAdmobAppOpenAds extends AdNetwork implements AdNetworkInitializeListener {

    /**
     * Holds the last loaded ad until showAd takes it; null means nothing is ready to show.
     */
    private e5.a_2 appOpenAd = null;
    private Activity activity;

    @Override
    public boolean initialize(boolean enableLogging, Activity currentActivity) {
        // The activity is stored even when the IDs are invalid, and every later load uses this
        // stored activity rather than the one passed to showAd.
        this.activity = currentActivity;
        if (isValidId(adIDs.get("appID")) &&
                isValidId(adIDs.get("adUnitID"))) {
            // After the first call with valid IDs, repeat calls skip logging and setup and just
            // return true.
            if(!isInitialized) {
                isInitialized = true;
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "ADUNIT_ID ", adIDs.get("adUnitID"));
                // The shared setup starts only when CAAdmob reports it is not initialized, and
                // this instance passes itself as listener so onAdNetworkInitialized receives the
                // result.
                if (!CAAdmob.Instance().isInitialized()) {
                    CAAdmob.Instance().initialize(currentActivity, adIDs.get("appID"), enableLogging, this);
                }
            }
        } else {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "Failed to call initialize", adIDs.get("appID"));
        }
        // True once valid IDs were accepted on this or an earlier call, even before the shared SDK
        // finishes; isInitialized() is the stricter check.
        return isInitialized;
    }

    // ad is available to show
    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        // Both checks matter: showAd clears appOpenAd but leaves isAdLoaded at Completed, so after
        // one show this is false until a new load succeeds.
        return appOpenAd!=null && isAdLoaded == RequestState.Completed;
    }

    @Override
    public boolean isInitialized() {
        // True only when this wrapper accepted its IDs and the shared CAAdmob setup also reports
        // itself initialized.
        return isInitialized && CAAdmob.Instance().isInitialized();
    }

    // admob global (SDK) callback
    @Override
    public void onAdNetworkInitialized(boolean success) {
        // Acts only on a queued request, and the flag is cleared first so a second callback cannot
        // replay it.
        if (pendingRequest.isPending) {
            pendingRequest.isPending = false;
            if (success) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onNetworkManagerInitialized", "requestAd called for pending placeholder ", "" + pendingRequest.placeholderName);
                requestAd(pendingRequest.placeholderName);
            } else {
                // On SDK failure the queued request is reported as a load failure, not retried.
                isAdLoaded = RequestState.Failed;
                DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
            }
        }
    }

    // request an app open ad
    @Override
    public void requestAdWithPlaceHolderName(PlaceholderName placeholderName, UIInterfaceOrientation orientation) {
        // Checks only this wrapper's flag, not the shared SDK, so a request before a successful
        // initialize fails at once through onAdLoadFailed.
        if (!isInitialized) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", networkName + " not initialized", "");
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
            return;
        }

        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", "called ", "");
        // Marked Requested before the asynchronous load, so isAdAvailable stays false until a
        // callback sets Completed or Failed.
        isAdLoaded = RequestState.Requested;
        d_2.a_2 builder = new d_2.a_2();
        d_2 adRequest = new d_2(builder);

        int interfaceOrientation;
        // ORIENTATION_PORTRAIT maps to 1, and any other value, null included, maps to 2; that int
        // goes straight into the load call.
        if (orientation == UIInterfaceOrientation.ORIENTATION_PORTRAIT) {
            interfaceOrientation = 1;
        } else {
            interfaceOrientation = 2;
        }

        DraviZa.Instance().saveAdNetworkRequest(this);
        e5.a_2.a(activity, adIDs.get("adUnitID"), adRequest, interfaceOrientation, new e5.a_2.a_3() {
            // a() is the failure path: it marks the load Failed and reports it to DraviZa.
            @Override
            public void a(e_2 loadAdError) {
                isAdLoaded = RequestState.Failed;
                DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
            }

            // The ad is stored and marked Completed before onAdLoadSuccess, so a listener checking
            // isAdAvailable inside that call sees true.
            @Override
            public void b(e5.a_2 ad) {
                appOpenAd = ad;
                isAdLoaded = RequestState.Completed;
                DraviZa.Instance().onAdLoadSuccess(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
            }
        });
    }

    @Override
    public boolean showAd(Activity currentActivity) {
        // Returns false without reporting a show failure when nothing has loaded. An ad shows
        // once, so it is cleared when shown. Callbacks are attached before the show call so none
        // are missed.
        if (appOpenAd != null) {
            e5.a_2 shownAd = appOpenAd;
            appOpenAd = null;
            // The attached callback reports a() as closed, b() as a show failure and c() as a show
            // success; d() does nothing.
            shownAd.b(new h_2() {
                @Override
                public void a() {
                    DraviZa.Instance().onAdClosed(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
                }

                @Override
                public void b(com.google.android.gms.ads.a_2 adError) {
                    DraviZa.Instance().onAdShowFailed(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
                }

                @Override
                public void c() {
                    DraviZa.Instance().onAdShowSuccess(AdNetworkName.ADMOBAPPOPENAD, AdFormat.APPOPENAD);
                }

                @Override
                public void d() {

                }
            });
            // Runs on whatever thread showAd was called from, and true is returned as soon as the
            // show call is issued, before any callback reports the outcome.
            shownAd.c(currentActivity);
            return true;
        }
        return false;
    }

}
