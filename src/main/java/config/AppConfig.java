/*
 * Holds the app's ad mode in a mutable static; tests change it temporarily.
 */
package config;

public class AppConfig {

    /** This build's ad mode. Ads show only while it matches RemoteConfig.getAdMode(). */
    public static int adMode = 1;
}
