// Stand-in for the ads SDK's query-info failure callback.
package overlay;

public interface OverlayCallback {
    void onQueryError(String message);
}
