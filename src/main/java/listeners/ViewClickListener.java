/*
 * Handles a tap on a texture thumbnail. The thumbnail's view id indexes
 * ResourceCache.cachedImageIds, and the resource found there is decoded to a bitmap. That bitmap
 * is stored in Utility.utilityBitmap and shown in the activity's main image.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import app.ui.ResourceCache;

/**
 * Kind 3: a texture thumbnail, whose view id is its index in ResourceCache.cachedImageIds. The
 * full texture becomes the background and Utility.utilityBitmap.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final TextLibTestActivity activity;
    public final ImageView view;
    public final int kind;

    public ViewClickListener(TextLibTestActivity activity, ImageView view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 3 acts; with any other kind the click does nothing.
        if (kind == 3) {
            // The view id must be a valid index into cachedImageIds, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    ResourceCache.cachedImageIds[view.getId()]);
            Utility.utilityBitmap = bitmap;
            activity.mainImageView.setImageBitmap(bitmap);
        }
    }
}
