// Stand-in for the ads SDK's dialog cancel listener.
package overlay;

public interface OverlayListener {
    void abort();
}
