/*
 * Fixed File paths computed once at class load: the app folder and seven named sub-folders.
 * Nothing here creates them on disk, so writers must call mkdirs first, as the tests do.
 */
package storage;

import android.os.Environment;

import java.io.File;

/**
 * The download folders that the history lists read: sub-folders of the app's folder in the
 * device's public Downloads directory.
 */
public class DownloadFolders {

    /**
     * Only a path; the Downloads directory and this folder need not exist yet.
     */
    public static final File appFolder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");

    public static final File firstFolder = new File(appFolder, "First");
    public static final File secondFolder = new File(appFolder, "Second");
    public static final File thirdFolder = new File(appFolder, "Third");
    public static final File fourthFolder = new File(appFolder, "Fourth");
    public static final File fifthFolder = new File(appFolder, "Fifth");
    public static final File sixthFolder = new File(appFolder, "Sixth");
    /** The folder that ClearingFolderListFragment lists. */
    public static final File seventhFolder = new File(appFolder, "Seventh");
}
