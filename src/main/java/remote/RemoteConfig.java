/*
 * Stand-in for the app's remote configuration: no remote-config service can be had here, so this
 * class holds the remote values, which start from the in-app defaults.
 */
package remote;

import config.AppConfig;

public class RemoteConfig {

    /**
     * Copied from AppConfig.adMode once, when this class initializes; later changes to
     * AppConfig.adMode leave it unchanged.
     */
    private static final int adMode = AppConfig.adMode;

    public static int getAdMode() {
        return adMode;
    }
}
