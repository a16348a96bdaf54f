/*
 * Pull-to-refresh handler for FolderListFragment3: it reloads the fragment's folder listing, then
 * stops the spinner.
 */
package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FolderRefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    public final FolderListFragment3 fragment;

    public FolderRefreshListener3(FolderListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFiles();
        // Runs after the reload returns; without it the layout keeps showing its spinner.
        fragment.refreshLayout.setRefreshing(false);
    }
}
