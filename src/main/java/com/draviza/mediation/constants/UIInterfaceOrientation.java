/*
 * Orientations for requestAdWithPlaceHolderName; AdNetwork's default request uses portrait.
 */
package com.draviza.mediation.constants;

public enum UIInterfaceOrientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE
}
