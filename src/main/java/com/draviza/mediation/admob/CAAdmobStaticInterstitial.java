/*
 * Wraps an interstitial ad unit as a mediation network, with a pending-request queue and
 * main-thread dispatch. initialize checks the app and ad unit IDs and starts the shared CAAdmob
 * setup. requestAd fails at once before initialize, and it queues itself in pendingRequest while
 * the shared SDK is not ready. Otherwise it loads with a request built by CAAdmob.createAdRequest.
 * onAdNetworkInitialized later replays or fails the queued request, and loaded ads wait in
 * mInterstitialAd until showAd takes one. Both loading and showing are posted to the main looper
 * when called from another thread.
 */
package com.draviza.mediation.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c5.h_2;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.e_2;

public class CAAdmobStaticInterstitial extends AdNetwork implements AdNetworkInitializeListener {

    /**
     * Null means no ad is ready, a load failed, or the last ad was already handed to showAd.
     */
    public l5.a_2 mInterstitialAd = null;
    /**
     * Set by initialize and used for every load, including loads posted from background threads.
     */
    public Activity activity;

    @Override
    public void addAdmobTestDevice(String testDevice) {
        // Delegates to the shared CAAdmob singleton; nothing is stored on this wrapper.
        CAAdmob.Instance().addAdmobTestDevice(testDevice);
    }

    @Override
    public boolean initialize(boolean enableLogging, Activity currentActivity) {
        this.activity = currentActivity;
        if (isValidId(adIDs.get("appID")) &&
                isValidId(adIDs.get("adUnitID"))) {
            // After the first call with valid IDs, repeat calls skip logging and setup and just
            // return true.
            if(!isInitialized) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "ADUNIT_ID ", adIDs.get("adUnitID"));
                isInitialized = true;
                if (!CAAdmob.Instance().isInitialized()) {
                    CAAdmob.Instance().initialize(currentActivity, adIDs.get("appID"), enableLogging, this);
                }
            }
        } else {
            // With either ID invalid, isInitialized keeps its old value, so a first call with bad
            // IDs returns false and later requests fail at once.
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "Failed to call initialize", adIDs.get("appID"));
        }
        return isInitialized;
    }

    // ad is available to show
    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        // Both checks matter: showAd nulls the ad without touching isAdLoaded, while a failed load
        // sets Failed and nulls it.
        return mInterstitialAd!=null && isAdLoaded == RequestState.Completed;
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
        // Acts only on a request queued by requestAd, and the flag is cleared first so a later
        // callback cannot replay it again.
        if (pendingRequest.isPending) {
            pendingRequest.isPending = false;
            if (success) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onNetworkManagerInitialized", "requestAd called for pending placeholder ", "" + pendingRequest.placeholderName);
                requestAd(pendingRequest.placeholderName);
            } else {
                DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
            }
        }
    }

    // request an interstitial ad
    @Override
    public void requestAd(PlaceholderName placeholderName) {
        // First gate: initialize never accepted valid IDs, so the request fails immediately.
        if (!isInitialized) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", networkName + " not initialized", "");
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
            return;
        }

        // Second gate: the IDs were accepted but the shared SDK is not ready, so the placeholder
        // is saved for onAdNetworkInitialized to replay. There is one slot, so a newer request
        // overwrites an older queued one.
        if (!isInitialized()) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", "adding in pending ", "");
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", "called ", "");

        // Registered with DraviZa and marked Requested before the load is issued or posted, so
        // isAdAvailable is false while it loads.
        DraviZa.Instance().saveAdNetworkRequest(this);
        isAdLoaded = RequestState.Requested;

        // The load always runs on the main thread. Called there, it starts inline; from any other
        // thread an identical load is posted to the main looper, and this method returns before
        // the load starts.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            // A fresh request is built by CAAdmob for each load, using the stored activity.
            l5.a_2.a(activity, adIDs.get("adUnitID"), CAAdmob.Instance().createAdRequest(activity), new l5.b_2() {
                @Override
                public void a(e_2 loadAdError) {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed Callback", "Failed to load ad with error", loadAdError.toString());
                    // Failed is set before DraviZa is notified, so isAdAvailable is already false
                    // during the notification, although the ad is only nulled afterwards.
                    isAdLoaded = RequestState.Failed;
                    DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
                    mInterstitialAd = null;
                }

                @Override
                public void b(l5.a_2 ad) {
                    // The ad is stored and marked Completed before onAdLoadSuccess, so a listener
                    // that checks isAdAvailable or calls showAd from that callback finds it.
                    mInterstitialAd = ad;
                    isAdLoaded = RequestState.Completed;
                    DraviZa.Instance().onAdLoadSuccess(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
                }
            });
        } else {
            // A Handler bound to the main looper; the runnable repeats the inline branch's
            // callbacks exactly.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    l5.a_2.a(activity, adIDs.get("adUnitID"), CAAdmob.Instance().createAdRequest(activity), new l5.b_2() {
                        @Override
                        public void a(e_2 loadAdError) {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed Callback", "Failed to load ad with error", loadAdError.toString());
                            isAdLoaded = RequestState.Failed;
                            DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
                            mInterstitialAd = null;
                        }

                        @Override
                        public void b(l5.a_2 ad) {
                            mInterstitialAd = ad;
                            isAdLoaded = RequestState.Completed;
                            DraviZa.Instance().onAdLoadSuccess(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
                        }
                    });
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    @Override
    public boolean showAd(Activity currentActivity) {
        // Returns false when nothing has loaded. An ad shows once, so it is cleared when shown.
        if (mInterstitialAd != null) {
            l5.a_2 shownAd = mInterstitialAd;
            mInterstitialAd = null;
            // a() reports the close and d() reports show success to DraviZa.
            shownAd.b(new h_2() {
                @Override
                public void a() {
                    DraviZa.Instance().onAdClosed(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
                }

                @Override
                public void d() {
                    DraviZa.Instance().onAdShowSuccess(AdNetworkName.ADMOBSTATICINTERSTITIAL, AdFormat.INTERSTITIAL);
                }
            });

            // Showing must also happen on the main thread: from a background thread the call is
            // posted, and true is returned before the ad appears.
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            if (isMainThread) {
                shownAd.d(currentActivity);
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // shownAd is a captured local, so the posted task shows this ad even if a
                        // new load refills mInterstitialAd first.
                        shownAd.d(currentActivity);
                    }
                };
                mainHandler.post(myRunnable);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getSdkVersion() {
        // Returns the literal between the marker comments as the reported SDK version string.
        return /*********_VERSION_**********/"20.2.0"/*********_VERSION_END_**********/;
    }

}
