/*
 * Carries one gesture step's position, scale, rotation and alpha to a StickerGestureListener; type
 * and index start at -1. StickerRotationListener reads rotation.
 */
package app.sticker.gallery;

import gesture.StickerGestureHandler;

public final class StickerTransform {

    public float posX; 
    public float posY;
    public int stickerType;
    public int stickerIndex;
    public float scale;
    public float rotation;
    public float alpha;
    public final StickerGestureListener owner;

    public StickerTransform( StickerGestureHandler owner ) {
        this.owner = owner;
        stickerType = -1;
        stickerIndex = -1;
    }

}
