/*
 * Stand-in for androidx.fragment.app.FragmentTransaction: replace, then commit, which shows the
 * fragment at once: onAttach, L (create), onCreateView, the view added to the container, S (resume).
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentTransaction {

    private final FragmentActivity host;
    private int containerViewId;
    private Fragment fragment;

    FragmentTransaction(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    /**
     * This runs every step at once and returns 0, unlike AndroidX, which schedules the commit and
     * returns a negative id when no back stack entry is added.
     */
    public int commit() {
        ViewGroup container = host.findViewById(containerViewId);
        container.removeAllViews();
        fragment.host = host;
        fragment.onAttach(host);
        fragment.L(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.D = false;
        fragment.S();
        if (!fragment.D) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super.S()");
        }
        return 0;
    }
}
