package callbacks;

/** What runs once the interstitial gate (m61) lets the user go on. */
public interface ResultCallback {
    void launchLargeImage();
}
