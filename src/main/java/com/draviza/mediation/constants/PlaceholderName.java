/*
 * Placement keys for requests; Default is the only one.
 */
package com.draviza.mediation.constants;

public enum PlaceholderName {
    Default
}
