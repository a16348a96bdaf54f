/*
 * Binds a list of files to RecyclerView rows. Each row is a TextView built in code rather than
 * inflated from a layout. onBindViewHolder fetches the File by position, shows its name, and fixes
 * that position into the row's click handler. The adapter reads the caller's list directly, so the
 * caller must notify it after changing that list.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otdownloader.hdvideodownloader.activity.K_Download;

import listener.OnFileClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * A row per file, showing its name. A tap hands the row's position and file to the listener.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    private final K_Download activity;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it live, so the owner
     * must notify the adapter after mutating it.
     */
    private final ArrayList<File> files;
    private final OnFileClickListener listener;

    public FileListAdapter(K_Download activity, ArrayList<File> files, OnFileClickListener listener) {
        this.activity = activity;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(activity);
        // Converts 16 dp to pixels and truncates: density 2.0 gives 32 px, and density 1.5 gives
        // 24 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        name.setPadding(padding, padding, padding, padding);
        // The one-argument setTextSize takes scaled pixels (sp).
        name.setTextSize(18);
        return new FileViewHolder(name);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {
        final File file = files.get(position);
        holder.name.setText(file.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one fixed when this row was last bound, not a lookup of the
                // adapter's current position.
                listener.onFileClick(position, file);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        /**
         * The name view is the row's root view itself, as passed to super.
         */
        public final TextView name;

        public FileViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
