/*
 * The history screen. At start it adds one Button per list to the tabs row, taking labels in order
 * from the history_tabs array; each button swaps the matching fragment into the container. The
 * seven fragments are created once with the activity and reused on every switch. The first list
 * shows on every onCreate.
 */
package com.otdownloader.hdvideodownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.otdownloader.hdvideodownloader.R;

import app.history.ClearingFolderListFragment;
import app.history.FolderListFragment1;
import app.history.FolderListFragment2;
import app.history.FolderListFragment3;
import app.history.FolderListFragment4;
import app.history.FolderListFragment5;
import app.history.FolderListFragment6;

/**
 * The download history: a row of tabs, one per list, above the list of the selected tab. The first
 * tab shows at start.
 */
public class K_Download extends FragmentActivity {

    /**
     * The array index is the tab index. The history_tabs array needs at least seven labels, or
     * onCreate throws ArrayIndexOutOfBoundsException. eachTabListsItsOwnFolder expects tab 1 to
     * list thirdFolder and tab 2 to list secondFolder.
     */
    private final Fragment[] lists = {
            new FolderListFragment1(), new FolderListFragment2(), new FolderListFragment3(),
            new FolderListFragment4(), new FolderListFragment5(), new FolderListFragment6(),
            new ClearingFolderListFragment()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_download);
        LinearLayout tabs = findViewById(R.id.tabs);
        String[] labels = getResources().getStringArray(R.array.history_tabs);
        for (int i = 0; i < lists.length; i++) {
            // A final copy of i, for the anonymous listener to capture.
            final int tab = i;
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showList(tab);
                }
            });
            tabs.addView(button);
        }
        showList(0);
    }

    public void showList(int tab) {
        // replace removes whatever fragment the container holds; commit schedules the transaction
        // rather than applying it before returning.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, lists[tab]).commit();
    }
}
