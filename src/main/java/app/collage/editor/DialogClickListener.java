/*
 * Dialog button handler with two behaviors chosen by the constructor: removing a sticker's view
 * from its parent, or sharing a link through a chooser. The constructor sets kind and fills first
 * and second, which onClick casts back according to kind.
 */
package app.collage.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;


import util.AppUtils;
import util.LinkSharer;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Kind 0 keeps the sticker in second and its view in first.
     */
    public DialogClickListener(StickerView stickerView, View view) {
        this.kind = 0;
        this.second = stickerView;
        this.first = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch(kind){
            case 0:
                Log.e("DecorateView", "remove sticker ok");
                StickerView sticker = (StickerView) second;
                View view = ((View) this.first);
                sticker.getClass();
                ViewGroup parent = (ViewGroup) view.getParent();
                // A view that is already detached is left alone and the sticker is not notified,
                // so onStickerRemoved runs only for an actual removal.
                if (parent != null) {
                    parent.removeView(view);
                    sticker.onStickerRemoved();
                }
                break;
            // Any kind other than 0 shares the link as plain text through a chooser titled Share
            // via, started from the sharer's context.
            default:
                LinkSharer sharer = (LinkSharer) first;
                String link = (String)second;
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", link), "Share via");
                AppUtils.startActivity(sharer.context, intent);
                break;
        }

    }

    public DialogClickListener(LinkSharer sharer, String link) {
        this.kind = 1;
        this.first = sharer;
        this.second = link;
    }
}
