// Stand-in for the ads SDK's ad-loader builder interface (IAdLoaderBuilder).
package ads.client;

import com.google.android.gms.internal.ads.VideoListener;
import com.google.android.gms.internal.ads.CustomRenderedAdListener;
import com.google.android.gms.internal.ads.ContentUrlListener;
import com.google.android.gms.internal.ads.CustomAdListener;
import com.google.android.gms.internal.ads.CustomClickListener;
import com.google.android.gms.internal.ads.PublisherAdListener;
import com.google.android.gms.internal.ads.AdManagerListener;
import com.google.android.gms.internal.ads.NativeAdListener;
import com.google.android.gms.internal.ads.AdMetadataListener;

import events.AdLoadedListener;
import events.AppEventListener;

public abstract class AdManagerCallbackBase {
    /**
     * In this stub these abstract methods declare no RemoteException, unlike the ads SDK's binder
     * interface, where calls can throw it, so callers here need not catch it.
     */
    public abstract void setOwnerCallback(AdManagerCallback callback);

    public abstract LiteSdkResponseBase createLiteSdkResponse();

    public abstract void setAdSizeListener(AdSizeListener listener);

    public abstract void setAppEventListener(AppEventListener listener);

    public abstract void setOnAdManagerListener(AdManagerListener listener);

    public abstract void setOnAdMetadataListener(AdMetadataListener listener);

    public abstract void setOnContentUrlListener(ContentUrlListener listener);

    public abstract void setOnCustomClickListener(String name, CustomClickListener listener, CustomAdListener adListener);

    public abstract void setOnCustomRenderedAdListener(CustomRenderedAdListener listener);

    public abstract void setOnNativeAdListener(NativeAdListener listener);

    public abstract void setOnPublisherAdListener(PublisherAdListener listener, PublisherAdConfig config);

    public abstract void setOnVideoListener(VideoListener listener);

    public abstract void setOnAdLoadedListener(AdLoadedListener listener);
}
