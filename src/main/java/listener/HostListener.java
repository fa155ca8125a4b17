/*
 * ScalableImageView calls this from onSizeChanged with the new width and height in pixels.
 */
package listener;

/**
 * Told when the editor's background image view changes size.
 */
public interface HostListener {
    void onImageViewSizeChanged(int width, int height);
}
