/*
 * Pull-to-refresh handler for ClearingFolderListFragment: it sets the fragment's files to a new
 * empty list, calls loadFiles, then stops the refresh spinner.
 */
package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class ClearingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClearingFolderListFragment fragment;

    public ClearingRefreshListener(ClearingFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.files = new ArrayList<>();

        fragment.loadFiles();
        fragment.refreshLayout.setRefreshing(false);
    }
}
