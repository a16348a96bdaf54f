/*
 * Pull-to-refresh handler for FolderListFragment2: it reloads the fragment's folder listing, then
 * stops the spinner.
 */
package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FolderRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final FolderListFragment2 fragment;

    public FolderRefreshListener2(FolderListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFiles();
        // Runs after the reload returns; without it the layout keeps showing its spinner.
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
