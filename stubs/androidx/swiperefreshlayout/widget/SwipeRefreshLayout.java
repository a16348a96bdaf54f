/*
 * Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (no reachable registry serves
 * it): a downward drag past a threshold, while its child is scrolled to the top, sets it refreshing
 * and calls the listener's onRefresh.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int PULL_DISTANCE_DP = 64;

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Unlike AndroidX, no spinner is drawn and the child never moves. Only the distance at release
     * counts: at density 2, a drag must end more than 128 px below the down point.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing
                && event.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                && !(getChildCount() > 0 && getChildAt(0).canScrollVertically(-1))) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        // The whole gesture comes here, whether or not a child took the down event.
        return true;
    }
}
