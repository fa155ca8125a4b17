/*
 * Opens the crop screen. onCreate decodes the file named in the intent into bitmap, shows it in
 * CropImageView and gives the done button and the two flip buttons ToolbarClickListener instances
 * numbered 0 to 2 that share this activity. The static croppedBitmap carries the result to the
 * caller.
 */
package com.telvivo.mytext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import app.collage.editor.ToolbarClickListener;

/**
 * Crops or flips the picked photo, whose file path comes in the "uri" extra. Done hands the crop
 * back through croppedBitmap with RESULT_OK; a file that cannot be decoded ends the screen
 * without a result.
 */
public class CropImageActivity extends Activity {
    public static Bitmap croppedBitmap;
    public Bitmap bitmap;
    public CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No earlier crop is handed back unless this one is done.
        croppedBitmap = null;
        setContentView(R.layout.activity_crop_image);
        cropView = findViewById(R.id.crop_view);
        // decodeFile gives null for a missing or undecodable file, which the check below turns
        // into an early finish.
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
        if (bitmap == null) {
            finish();
            // Returning skips showing the image and wiring the buttons on a screen that is already
            // finishing.
            return;
        }
        cropView.setImageBitmap(bitmap);
        findViewById(R.id.crop_done).setOnClickListener(new ToolbarClickListener(0, this));
        findViewById(R.id.crop_flip_horizontal).setOnClickListener(new ToolbarClickListener(1, this));
        findViewById(R.id.crop_flip_vertical).setOnClickListener(new ToolbarClickListener(2, this));
    }
}
