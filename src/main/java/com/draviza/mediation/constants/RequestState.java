/*
 * Load states an adapter can record in AdNetwork.isAdLoaded.
 */
package com.draviza.mediation.constants;

public enum RequestState {
    Requested,
    Completed,
    Failed
}
