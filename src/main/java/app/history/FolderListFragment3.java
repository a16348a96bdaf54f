/*
 * Lists the files of DownloadFolders.secondFolder in a RecyclerView, sorted in descending order of
 * name without extension. onAttach stores the host K_Download, onCreateView inflates k_history and
 * binds the refresh layout and list, and S reloads the files; FolderRefreshListener3 calls
 * loadFiles again on each pull. loadFiles uses recyclerView, so it only works once onCreateView
 * has run. A tap opens K_FullView with the whole list and the tapped position, then may show an ad
 * picked by the position's parity.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.otdownloader.hdvideodownloader.R;
import com.otdownloader.hdvideodownloader.activity.K_Download;
import com.otdownloader.hdvideodownloader.activity.K_FullView;

import adapter.FileListAdapter;
import ads.AlternateAdManager;
import ads.FullScreenAdManager;
import config.AppConfig;
import listener.OnFileClickListener;
import remote.RemoteConfig;
import storage.DownloadFolders;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FolderListFragment3 extends Fragment implements OnFileClickListener {

    public RecyclerView recyclerView;
    /**
     * Current listing; each loadFiles call replaces it, and onFileClick sends this same list, so
     * the position indexes it.
     */
    public ArrayList<File> files;
    public K_Download activity;
    public SwipeRefreshLayout refreshLayout;
    public static final int sortOrder;

    static {
        sortOrder = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a K_Download.
        activity = (K_Download) context;
    }

    @Override
    public void L(Bundle bundle) {
        super.L(bundle);
        if (this.g != null) {
            this.g.getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k_history, container, false);
        refreshLayout = view.findViewById(R.id.swiperefresh);
        recyclerView =  view.findViewById(R.id.rv_fileList);
        // The listener reloads through loadFiles, so a pull shows files added or removed since the
        // last load.
        refreshLayout.setOnRefreshListener(new FolderRefreshListener3(this));
        return view;
    }

    @Override
    public void S() {
        D = true;
        // Taken again from j() before loading, because loadFiles hands activity to the adapter.
        activity = (K_Download) j();
        loadFiles();
    }

    public final void loadFiles() {
        File[] folderFiles = DownloadFolders.secondFolder.listFiles();
        // listFiles returns null when the path is not a readable directory, and the current
        // adapter and its list then stay. An empty folder still gets an adapter with an empty list.
        if (folderFiles != null) {
            // Each reload makes a new list, so it does not change a list already held by an
            // adapter or sent in an Intent.
            files = new ArrayList<>();
            for (File file : folderFiles) {
                files.add(file);
            }
            if (files.size() != 0) {
                // Descending by name without extension; names lacking one go last, in listed order
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File file1, File file2) {
                        String baseName1 = null;
                        int dotIndex1 = file1.getName().lastIndexOf(".");
                        String name1 = file1.getName();
                        // A base exists only when the dot is neither first nor last: "clip.mp4"
                        // gives "clip", while ".nomedia", "video." and "README" give null.
                        if (dotIndex1 > 0 && dotIndex1 < name1.length() - 1) {
                            baseName1 = file1.getName().substring(0, dotIndex1);
                        }

                        String baseName2 = null;
                        int dotIndex2 = file2.getName().lastIndexOf(".");
                        String name2 = file2.getName();
                        if (dotIndex2 > 0 && dotIndex2 < name2.length() - 1) {
                            baseName2 = file2.getName().substring(0, dotIndex2);
                        }

                        if (baseName1 == null || baseName2 == null) {
                            // For "README" against "clip.mp4", baseName1 is null, so 1 is returned
                            // and README goes after.
                            return baseName1 == baseName2 ? 0 : baseName1 == null ? 1 : -1;
                        }
                        // Arguments are swapped for descending order, comparing character codes
                        // rather than numbers: "9.mp4" sorts ahead of "10.mp4", and lowercase
                        // ahead of uppercase.
                        return baseName2.compareTo(baseName1);
                    }
                });
            }
            // A new adapter is built on every load, with this fragment passed as its
            // OnFileClickListener.
            FileListAdapter adapter = new FileListAdapter(activity, files, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFileClick(int pos, File file) {
        Intent intent = new Intent(activity, K_FullView.class);
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("Position", pos);
        activity.startActivity(intent);
        // Ads appear only when AppConfig.adMode equals the remote mode, after the viewer is
        // started: positions 0 and 2 use FullScreenAdManager, position 1 uses AlternateAdManager.
        if (AppConfig.adMode == RemoteConfig.getAdMode()) {
            if (pos % 2 == 0) {
                FullScreenAdManager.getInstance().show(activity);
            } else {
                if (AppConfig.adMode == RemoteConfig.getAdMode()) {
                    AlternateAdManager.getInstance().show(activity);
                }

            }
        }
    }

}
