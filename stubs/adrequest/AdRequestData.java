// Stand-in for the Google Mobile Ads SDK's AdRequest.
package adrequest;

import common.AdRequestOptions;

public final class AdRequestData {
    /**
     * Options are ignored.
     */
    public AdRequestData(AdRequestOptions options) {
    }
}
