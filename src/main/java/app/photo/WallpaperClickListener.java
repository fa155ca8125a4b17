/*
 * Handles the wallpaper confirmation dialog. Kind 0 (No) returns at once. Any other kind decodes
 * the photo at activity.imagePath, scaled down toward the screen size, hands it to
 * WallpaperManager and reports the outcome in a toast.
 */
package app.photo;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

public final class WallpaperClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PhotoOptionsClickListener owner;

    public WallpaperClickListener(PhotoOptionsClickListener photoOptionsClickListener, int kind) {
        this.kind = kind;
        this.owner = photoOptionsClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                return;
            default:
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.owner.activity);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                com.telvivo.creationlibrary.LargeImageActivity largeImageActivity = this.owner.activity;
                largeImageActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                // The target width is twice the screen width, so the width ratio below is measured
                // against a wider area than the height ratio.
                int doubleWidth = displayMetrics.widthPixels << 1;
                // Read only the image bounds first to pick a sample size near the screen size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(largeImageActivity.imagePath, options);
                int outHeight = options.outHeight;
                int widthRatio = Math.round((float) options.outWidth / doubleWidth);
                int heightRatio = Math.round((float) outHeight / heightPixels);
                // The larger of the two rounded ratios wins. For example, a 1080x1920 screen gives
                // a target of 2160x1920. A 4320x3840 image then gives ratios 2 and 2, so it
                // decodes at half size. A 1000x1000 image gives 0 and 1, and values up to 1 decode
                // at full size.
                options.inSampleSize = widthRatio <= heightRatio ? heightRatio : widthRatio;
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(largeImageActivity.imagePath, options);
                // A null bitmap means the file could not be decoded, which leads to the "No image
                // was chosen." toast.
                if (bitmap != null) {
                    try {
                        wallpaperManager.setBitmap(bitmap);
                        Toast.makeText(largeImageActivity, "Wallpaper set Successfully", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(largeImageActivity, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(largeImageActivity, "No image was chosen.", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
