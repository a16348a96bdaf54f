/*
 * Exercises both AdMob adapters directly against a bare Activity. CAAdmob and DraviZa are
 * process-wide singletons, so tests run in name order. anInvalidIdLeaves... runs first and needs
 * the SDK unstarted; keptRequest... runs next, while the SDK starts; testDevices... runs last,
 * when nothing else has added a device. The helpers put valid ids and assert that initialize
 * succeeds, drain the main looper, and count DraviZa log lines by prefix.
 */
package com.draviza.mediation.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.UIInterfaceOrientation;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The SDK starts once per process, so the test of a request made while it starts runs first of those that start it. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdapterRulesTest {

    private static final String APP_ID = "ca-app-pub-1~2";
    private static final String AD_UNIT_ID = "ca-app-pub-1/2";

    /**
     * JUnit makes a new test instance per method, so every test gets a fresh Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void anInvalidIdLeavesAnAdapterUninitialized() {
        for (AdNetwork adapter : new AdNetwork[] {new CAAdmobStaticInterstitial(), new CAAdmobAppOpenAds()}) {
            adapter.adIDs.put("appID", APP_ID);
            // The empty unit id fails isValidId, so initialize returns false and the shared SDK is
            // never started.
            adapter.adIDs.put("adUnitID", "");
            assertFalse(adapter.initialize(false, activity));
            assertFalse(adapter.isInitialized());
            assertFalse(CAAdmob.Instance().isInitialized());
        }
    }

    @Test
    public void keptRequestWhileTheSdkStartsIsReplayedOnceOrFailsForItsAdapter() {
        CAAdmobStaticInterstitial interstitial = adapter(new CAAdmobStaticInterstitial(), AD_UNIT_ID);
        interstitial.requestAd(PlaceholderName.Default);
        // Both requests arrive before SDK completion, so they fill the single pending slot.
        interstitial.requestAd(PlaceholderName.Default);
        assertTrue(interstitial.pendingRequest.isPending);
        assertFalse(interstitial.isInitialized());

        CAAdmobStaticInterstitial failing = adapter(new CAAdmobStaticInterstitial(), AD_UNIT_ID);
        failing.requestAd(PlaceholderName.Default);
        // Simulates a failed start for a second adapter by calling its callback directly; its kept
        // request must then count as one failed ADMOBSTATICINTERSTITIAL load.
        failing.onAdNetworkInitialized(false);

        idle();
        assertTrue(interstitial.isInitialized());
        assertFalse(interstitial.pendingRequest.isPending);
        // One success in total: the two requests kept by the first adapter became a single load.
        assertEquals(1, events("onAdLoadSuccess"));
        assertTrue(interstitial.isAdAvailable(PlaceholderName.Default));
        assertEquals(1, events("onAdLoadFailed: ADMOBSTATICINTERSTITIAL "));
    }

    @Test
    public void loadFailuresLeaveNoAdAvailable() {
        CAAdmobStaticInterstitial interstitial = adapter(new CAAdmobStaticInterstitial(), AD_UNIT_ID);
        interstitial.requestAd(PlaceholderName.Default);
        CAAdmobAppOpenAds appOpen = adapter(new CAAdmobAppOpenAds(), AD_UNIT_ID);
        appOpen.requestAd(PlaceholderName.Default);
        idle();
        assertTrue(interstitial.isAdAvailable(PlaceholderName.Default));
        assertTrue(appOpen.isAdAvailable(PlaceholderName.Default));

        // "malformed" passes isValidId, so the request is made, but the load fails and the ad
        // loaded earlier is dropped.
        interstitial.adIDs.put("adUnitID", "malformed");
        interstitial.requestAd(PlaceholderName.Default);
        appOpen.adIDs.put("adUnitID", "malformed");
        appOpen.requestAd(PlaceholderName.Default);
        idle();
        assertNull(interstitial.mInterstitialAd);
        assertFalse(interstitial.isAdAvailable(PlaceholderName.Default));
        assertFalse(appOpen.isAdAvailable(PlaceholderName.Default));
        assertFalse(interstitial.showAd(activity));
    }

    @Test
    public void orientationPortraitMapsTo1AndLandscapeTo2() {
        CAAdmobAppOpenAds appOpen = adapter(new CAAdmobAppOpenAds(), AD_UNIT_ID);
        appOpen.requestAdWithPlaceHolderName(PlaceholderName.Default, UIInterfaceOrientation.ORIENTATION_PORTRAIT);
        appOpen.requestAdWithPlaceHolderName(PlaceholderName.Default, UIInterfaceOrientation.ORIENTATION_LANDSCAPE);
        // The app-open adapter logs each request under tag "Ads", ending with the orientation
        // number: portrait gives 1 and landscape gives 2, one line each.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.endsWith("orientation 1")).count());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.endsWith("orientation 2")).count());
    }

    @Test
    public void requestsBeforeInitializeReportFailedLoads() {
        // Adapters that were never initialized must each log one failed load, giving two in all.
        new CAAdmobStaticInterstitial().requestAd(PlaceholderName.Default);
        new CAAdmobAppOpenAds().requestAd(PlaceholderName.Default);
        assertEquals(2, events("onAdLoadFailed"));
    }

    @Test
    public void shownAdsAreNotShownAgain() {
        for (AdNetwork adapter : new AdNetwork[] {new CAAdmobStaticInterstitial(), new CAAdmobAppOpenAds()}) {
            // Load, then show once: the first showAd is true, the ad is no longer available
            // afterwards, and a second showAd is false.
            adapter(adapter, AD_UNIT_ID).requestAd(PlaceholderName.Default);
            idle();
            assertTrue(adapter.showAd(activity));
            assertFalse(adapter.isAdAvailable(PlaceholderName.Default));
            assertFalse(adapter.showAd(activity));
        }
        assertEquals(2, events("onAdShowSuccess"));
        assertEquals(0, events("onAdShowFailed"));
        // Each adapter's single show appears as one dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void testDevicesGoIntoTheRequests() {
        // The base AdNetwork method does nothing, so this passes only because the interstitial
        // adapter hands the device on to CAAdmob.
        new CAAdmobStaticInterstitial().addAdmobTestDevice("device");
        // Expects exactly one device, which holds because this test runs last by name and no
        // earlier test adds any.
        assertEquals(List.of("device"), CAAdmob.Instance().createAdRequest(activity).testDevices);
    }

    private <T extends AdNetwork> T adapter(T adapter, String adUnitId) {
        adapter.adIDs.put("appID", APP_ID);
        adapter.adIDs.put("adUnitID", adUnitId);
        // With valid ids, initialize returns true even while the SDK is still starting.
        assertTrue(adapter.initialize(false, activity));
        return adapter;
    }

    private static void idle() {
        // Runs the posted SDK completion and load callbacks that the assertions depend on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long events(String event) {
        // A prefix match, so "onAdLoadFailed" counts failures from every network.
        return ShadowLog.getLogsForTag("DraviZa").stream().filter(log -> log.msg.startsWith(event)).count();
    }
}
