// Stand-in for the Google Mobile Ads SDK's MediaContent implementation.
package ads.client;

import androidx.activity.result.MergedHost;

import com.google.android.gms.internal.ads.jh;

public final class NativeAdPair {
    public MergedHost videoController;
    public jh delegate;
}
