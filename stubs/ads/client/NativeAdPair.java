// Stand-in for the Google Mobile Ads SDK's MediaContent implementation.
package ads.client;

import androidx.activity.result.d_2;

import com.google.android.gms.internal.ads.jh;

public final class NativeAdPair {
    public d_2 videoController;
    public jh delegate;
}
