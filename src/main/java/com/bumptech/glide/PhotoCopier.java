/*
 * Makes a scaled PNG copy of a photo file in two steps: first a power-of-two subsample while
 * decoding, which keeps memory low, and then an exact bitmap scale down to maxWidth.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's picked-photo helper (not Glide): writes a copy no wider than the screen.
 */
public final class PhotoCopier {
    /**
     * Decodes srcPath, scales it down to at most maxWidth keeping its aspect, and writes it to
     * dstPath as PNG. Throws when srcPath cannot be decoded; no older copy is left at dstPath.
     */
    public static void writeScaledCopy(int maxWidth, String srcPath, String dstPath) throws IOException {
        File dst = new File(dstPath);
        // The old copy is deleted first, so even a failed decode leaves no old file behind.
        dst.delete();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This decode reads bounds only: it fills outWidth and outHeight without allocating
        // pixels, and a value of zero or less means the file cannot be read.
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + srcPath);
        }
        // Halve while the result stays at least maxWidth wide.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Example: width 4000 with maxWidth 1080 gives 2000 ≥ 1080, so inSampleSize becomes 2;
        // then 1000 < 1080 stops the loop, so the decoded bitmap is 2000 px wide and is then
        // scaled to 1080.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap.getWidth() > maxWidth) {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth,
                    Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth()), true);
        }
        // Creates any missing parent folders before writing.
        dst.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dst)) {
            // PNG is lossless, so the quality value of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
