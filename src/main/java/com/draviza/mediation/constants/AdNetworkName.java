/*
 * Network names in DraviZa's logs; the tests match them as text.
 */
package com.draviza.mediation.constants;

public enum AdNetworkName {
    ADMOBINTERSTITIAL,
    ADMOBSTATICINTERSTITIAL,
    ADMOBAPPOPENAD
}
