// Stand-in for the ads SDK's ad-loader builder interface (IAdLoaderBuilder).
package ads.client;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.ok;

import events.AdLoadedListener;
import events.AppEventListener;

public abstract class AdManagerCallbackBase {
    public abstract void setOwnerCallback(AdManagerCallback callback);

    public abstract LiteSdkResponseBase createLiteSdkResponse();

    public abstract void setAdSizeListener(AdSizeListener listener);

    public abstract void setAppEventListener(AppEventListener listener);

    public abstract void setOnAdManagerListener(jk listener);

    public abstract void setOnAdMetadataListener(ok listener);

    public abstract void setOnContentUrlListener(eh listener);

    public abstract void setOnCustomClickListener(String name, gi listener, ei adListener);

    public abstract void setOnCustomRenderedAdListener(ci listener);

    public abstract void setOnNativeAdListener(mi listener);

    public abstract void setOnPublisherAdListener(ji listener, PublisherAdConfig config);

    public abstract void setOnVideoListener(ai listener);

    public abstract void setOnAdLoadedListener(AdLoadedListener listener);
}
