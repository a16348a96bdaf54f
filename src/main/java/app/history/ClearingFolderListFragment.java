/*
 * Reuses the parent list screen but points it at seventhFolder. After the parent builds the view,
 * it replaces the pull listener with a ClearingRefreshListener.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import storage.DownloadFolders;

import java.io.File;

/**
 * Lists DownloadFolders.seventhFolder like its siblings; a pull empties the list before reloading.
 */
public class ClearingFolderListFragment extends FolderListFragment1 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must come after super.onCreateView, which supplies refreshLayout; this replaces any
        // listener set there.
        refreshLayout.setOnRefreshListener(new ClearingRefreshListener(this));
        return view;
    }

    /**
     * The parent lists whichever directory this returns.
     */
    @Override
    File folder() {
        return DownloadFolders.seventhFolder;
    }
}
