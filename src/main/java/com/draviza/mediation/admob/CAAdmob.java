/*
 * Singleton shared by all AdMob adapters. The first initialize call starts MobileAds; later calls
 * only add their listener. When the SDK reports completion, every collected listener is told
 * success and the list is emptied. Test devices added through any adapter are copied into every
 * request that createAdRequest builds.
 */
package com.draviza.mediation.admob;

import android.app.Activity;

import c5.d_2;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * The AdMob SDK state that all AdMob adapters share: the SDK is started once per process, and the
 * test devices go into every request.
 */
public class CAAdmob {

    private static CAAdmob instance;

    /**
     * Only the completion callback walks this list, and it is empty afterwards; entries added
     * after completion are not walked here.
     */
    private final ArrayList<AdNetworkInitializeListener> listeners = new ArrayList<>();
    private final ArrayList<String> testDevices = new ArrayList<>();
    /**
     * started is set before the SDK call, so a second call during startup does not start it again;
     * initialized turns true only on completion.
     */
    private boolean started;
    private boolean initialized;

    public static synchronized CAAdmob Instance() {
        if (instance == null) {
            instance = new CAAdmob();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    // Every listener handed in before the SDK has started hears of it on the main looper.
    public void initialize(Activity activity, String appID, boolean enableLogging, AdNetworkInitializeListener listener) {
        // Added before the started check, so a caller arriving while startup is under way is still
        // told when it completes.
        listeners.add(listener);
        if (started) {
            return;
        }
        started = true;
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "APP_ID ", appID);
        MobileAds.initialize(activity, new MobileAds.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete() {
                // Set before the listeners run, so isInitialized() is already true inside their
                // callbacks.
                initialized = true;
                for (AdNetworkInitializeListener initializeListener : listeners) {
                    initializeListener.onAdNetworkInitialized(true);
                }
                // Clearing the list means each listener is called at most once by this callback.
                listeners.clear();
            }
        });
    }

    public void addAdmobTestDevice(String testDevice) {
        testDevices.add(testDevice);
    }

    public d_2 createAdRequest(Activity activity) {
        d_2.a_2 builder = new d_2.a_2();
        // Devices are added in the order they were registered; a device registered twice is added
        // twice.
        for (String testDevice : testDevices) {
            builder.addTestDevice(testDevice);
        }
        return new d_2(builder);
    }
}
