/*
 * Receives a tapped row's adapter position and its File.
 */
package listener;

import java.io.File;

public interface OnFileClickListener {

    void onFileClick(int pos, File file);
}
