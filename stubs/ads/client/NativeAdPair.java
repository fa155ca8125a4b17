// Stand-in for the Google Mobile Ads SDK's MediaContent implementation.
package ads.client;

import androidx.activity.result.MergedHost;

import com.google.android.gms.internal.ads.MediaContentDelegate;

public final class NativeAdPair {
    public MergedHost videoController;
    public MediaContentDelegate delegate;
}
