/*
 * Pull-to-refresh handler for FolderListFragment6: it reloads the fragment's folder listing, then
 * stops the spinner.
 */
package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FolderRefreshListener6 implements SwipeRefreshLayout.OnRefreshListener {
    public final FolderListFragment6 fragment;

    public FolderRefreshListener6(FolderListFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFiles();
        // Runs after the reload returns; without it the layout keeps showing its spinner.
        fragment.refreshLayout.setRefreshing(false);
    }
}
