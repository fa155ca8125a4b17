/*
 * A callback for rotation steps; each call receives the transform for that step.
 */
package app.sticker.gallery;

/**
 * Told of each step of a two-finger rotation.
 */
public interface StickerGestureListener {

    void onRotate( StickerTransform transform );

}
