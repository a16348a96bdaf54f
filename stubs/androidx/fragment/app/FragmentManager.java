/*
 * Stand-in for androidx.fragment.app.FragmentManager: it only begins transactions.
 */
package androidx.fragment.app;

/**
 * It keeps no back stack, unlike AndroidX.
 */
public class FragmentManager {

    private final FragmentActivity host;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(host);
    }
}
