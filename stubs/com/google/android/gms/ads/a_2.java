/*
 * Stand-in for the AdMob SDK's ad error, under the name the code calls.
 */
package com.google.android.gms.ads;

/**
 * Code and message can be read only through toString.
 */
public class a_2 {

    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
