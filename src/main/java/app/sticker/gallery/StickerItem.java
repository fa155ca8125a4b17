/*
 * One grid sticker: its drawable resource id and a pick flag that is 1 when picked and 0
 * otherwise.
 */
package app.sticker.gallery;

public final class StickerItem {

    public int resId;

    public int selected;

}
