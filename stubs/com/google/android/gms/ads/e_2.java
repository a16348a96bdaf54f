/*
 * Stand-in for the AdMob SDK's load error, under the name the code calls.
 */
package com.google.android.gms.ads;

public class e_2 extends a_2 {

    public e_2(int code, String message) {
        super(code, message);
    }
}
