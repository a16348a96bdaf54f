/*
 * Notified by CAAdmob when the SDK starts; CAAdmob always passes true.
 */
package com.draviza.mediation.listeners;

public interface AdNetworkInitializeListener {

    void onAdNetworkInitialized(boolean success);
}
