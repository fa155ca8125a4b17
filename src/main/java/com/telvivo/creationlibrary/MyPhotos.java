/*
 * Builds the creations grid once, in onCreate. The activity itself is the FileFilter handed to
 * listFiles, and the matching paths are sorted and appended to the adapter's items list before the
 * adapter is attached to the grid. Nothing rebuilds the list later, so it shows the folder as it
 * was when the screen opened.
 */
package com.telvivo.creationlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import app.photo.ImageGridAdapter;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.sticker.Utility;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: a grid of the images saved in Utility.outputDir, newest first. A tap opens
 * LargeImageActivity for that file.
 */
public class MyPhotos extends Activity implements FileFilter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_photos);
        ImageGridAdapter adapter = new ImageGridAdapter(this, this);
        // Null when the folder is missing, i.e. nothing was saved yet.
        File[] files = Utility.outputDir.listFiles(this);
        if (files != null) {
            // Files are named by their save time in milliseconds, so the reverse name order puts
            // the newest first.
            Arrays.sort(files, Collections.reverseOrder());
            // File.compareTo orders by pathname text, so the time order holds for names with the
            // same number of digits, e.g. 2000.jpg comes before 1000.jpg.
            for (File file : files) {
                ((ArrayList) adapter.items).add(file.getAbsolutePath());
            }
        }
        ((GridView) findViewById(R.id.my_photos_grid)).setAdapter(adapter);
    }

    /** Only files are listed. */
    @Override
    public boolean accept(File file) {
        // Directories in the folder are skipped, and so are entries that no longer exist when
        // checked.
        return file.isFile();
    }

    @Override
    public void onBackPressed() {
        // The launcher finished itself when it opened this screen.
        startActivity(new Intent(this, ActivityMain_Launcher.class));
        // Finishing here keeps the grid out of the back stack behind the new launcher.
        finish();
    }
}
