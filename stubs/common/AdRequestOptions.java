// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder.
package common;

public final class AdRequestOptions {
    public AdRequestOptions(int kind) {
    }
}
