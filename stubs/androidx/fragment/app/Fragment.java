/*
 * Stand-in for androidx.fragment.app.Fragment (no reachable registry serves AndroidX fragments),
 * under the shortened member names the app's fragments use. FragmentTransaction drives it.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the AndroidX class, this keeps no lifecycle beyond attach, create, view and resume:
 * nothing is paused, stopped, destroyed or saved.
 */
public class Fragment {

    /** The arguments. */
    public Bundle g;

    /** The called flag: set by S(), checked by the transaction after resuming. */
    public boolean D;

    FragmentActivity host;

    public void onAttach(Context context) {
    }

    /** The create step. */
    public void L(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The resume step. */
    public void S() {
        D = true;
    }

    /** The host activity. */
    public final FragmentActivity j() {
        return host;
    }
}
