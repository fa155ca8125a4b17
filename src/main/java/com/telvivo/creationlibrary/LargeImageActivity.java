/*
 * Full-screen viewer for one saved image. onCreate reads the path from the intent, has Glide load
 * it into the large image view and gives the three option buttons PhotoOptionsClickListener
 * instances that share this activity and differ only in their number. Back always opens a new
 * launcher instead of returning to the previous screen.
 */
package com.telvivo.creationlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.photo.PhotoOptionsClickListener;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.bumptech.glide.Glide;

/**
 * Shows one saved image (extra "iimage") with its wallpaper, delete and share buttons.
 */
public class LargeImageActivity extends Activity {
    public String imagePath;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_large_image);
        // Null when the extra is missing; the path stays in this public field for the life of the
        // screen.
        imagePath = getIntent().getStringExtra("iimage");
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.large_image));
        findViewById(R.id.large_wallpaper).setOnClickListener(new PhotoOptionsClickListener(this, 0));
        findViewById(R.id.large_delete).setOnClickListener(new PhotoOptionsClickListener(this, 1));
        findViewById(R.id.large_share).setOnClickListener(new PhotoOptionsClickListener(this, 2));
        // The ad view is made visible only when the opener passed true; without the extra it keeps
        // its layout visibility.
        if (getIntent().getBooleanExtra("should_show_ads", false)) {
            findViewById(R.id.large_native_ad).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Both openers finished themselves, so back goes to the launcher.
        startActivity(new Intent(this, ActivityMain_Launcher.class));
        // Finishing after starting the launcher takes this viewer off the stack, so back from the
        // launcher does not come here.
        finish();
    }
}
