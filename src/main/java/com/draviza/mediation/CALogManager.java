/*
 * Lazily created singleton that turns each call into one Log.i line. For example, ("Ads",
 * "initialize", "APP_ID ", "x") logs "initialize: APP_ID x" under tag "Ads".
 */
package com.draviza.mediation;

import android.util.Log;

/**
 * The mediation's log: each line goes to Android's log, tagged with the class that wrote it.
 */
public class CALogManager {

    public enum LogType {
        INFO
    }

    private static CALogManager instance;

    public static synchronized CALogManager Instance() {
        if (instance == null) {
            instance = new CALogManager();
        }
        return instance;
    }

    public void Log(LogType type, String className, String methodName, String message, String value) {
        // The type argument is not read; every line is logged at info level.
        Log.i(className, methodName + ": " + message + value);
    }
}
