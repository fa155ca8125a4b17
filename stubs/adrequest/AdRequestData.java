// Stand-in for the Google Mobile Ads SDK's AdRequest (also written u3.e_2 in the code).
package adrequest;

import common.AdRequestOptions;

public final class AdRequestData {
    public AdRequestData(AdRequestOptions options) {
    }
}
