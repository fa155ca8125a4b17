/*
 * Holds the action to continue with; implementations do the next step in onGatePassed.
 */
package callbacks;

/** What runs once the interstitial gate (InterstitialGate) lets the user go on. */
public interface ResultCallback {
    void onGatePassed();
}
