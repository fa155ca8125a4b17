package ui;

/**
 * Marks the screen that offers the background textures.
 */
public interface TextureSelectionListener {
}
