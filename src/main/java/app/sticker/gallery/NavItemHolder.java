/*
 * Caches one drawer row's icon, label and new badge so that recycled rows skip findViewById.
 */
package app.sticker.gallery;

import android.widget.ImageView;
import android.widget.TextView;

public final class NavItemHolder {

    public ImageView icon;
    public TextView label;
    public ImageView newBadge;
}
