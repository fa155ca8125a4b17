/*
 * Plain holder with untyped fields, so every reader must cast each value back to the type it
 * expects.
 */
package common;

/**
 * What the text editor needs to place its texts: the TextLibFragment owner, the host
 * FragmentActivity, the ViewGroup that holds the texts, the editor's container id and the
 * FragmentManager.
 */
public final class OverlayParams {
    public Object owner;
    public Object host;
    public Object container;
    public int containerId;
    public Object fragmentManager;
}
