/*
 * Implemented by whatever reacts to a colour pick; color is the picked colour as an int.
 */
package callback;

/**
 * Told when a colour is picked in the editor's colour strip.
 */
public interface EditorCallback {
    void onColorChanged(int color);
}
