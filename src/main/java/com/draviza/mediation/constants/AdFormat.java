/*
 * Ad kinds named, by enum name, in DraviZa's event logs.
 */
package com.draviza.mediation.constants;

public enum AdFormat {
    INTERSTITIAL,
    STATICINTERSTITIAL,
    APPOPENAD
}
