/*
 * Opens one file from a list passed as a serialized extra. It decides by the MIME type guessed
 * from the file name: images are decoded into an ImageView, and every other file, including names
 * with no guessable type, plays in a VideoView that starts at once.
 */
package com.otdownloader.hdvideodownloader.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Shows the file at "Position" of the "ImageDataFile" list: an image in an ImageView, any other
 * file played in a VideoView. The title is the file's name.
 */
public class K_FullView extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<File> files = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        // Position defaults to 0 when the extra is absent; an index outside the list throws
        // IndexOutOfBoundsException.
        File file = files.get(getIntent().getIntExtra("Position", 0));
        setTitle(file.getName());
        // The guess comes from the extension: "b.png" gives "image/png", while "a.mp4" gives a
        // video type or null, and both of those go to the video branch.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type != null && type.startsWith("image/")) {
            ImageView imageView = new ImageView(this);
            // decodeFile returns null when the file cannot be decoded, and the ImageView then
            // shows nothing.
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            setContentView(imageView);
        } else {
            VideoView videoView = new VideoView(this);
            videoView.setVideoPath(file.getPath());
            setContentView(videoView);
            videoView.start();
        }
    }
}
