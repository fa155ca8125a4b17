/*
 * Keeps the owning AdManagerCallback and hands out lite-SDK responses, but accepts every listener
 * registration without storing or using it. setOwnerCallback is the only setter with an effect;
 * the eleven listener setters have empty bodies, so no listener passed to them is ever called back
 * from here.
 */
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

public final class AdManagerCallbackAdapter extends AdManagerCallbackBase {
    /**
     * Set only through setOwnerCallback, and null until that call is made.
     */
    public AdManagerCallback listener;

    @Override
    public final void setOwnerCallback(AdManagerCallback adManagerCallback) {
        this.listener = adManagerCallback;
    }

    @Override
    public final LiteSdkResponseBase createLiteSdkResponse() {
        // Each call builds a new LiteSdkErrorResponse that holds this adapter, so no response
        // object is shared between calls.
        return new LiteSdkErrorResponse(this);
    }

    /**
     * Ignored, like each of the other listener setters below.
     */
    @Override
    public final void setAdSizeListener(AdSizeListener adSizeListener) {
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
    }

    @Override
    public final void setOnAdManagerListener(AdManagerListener adManagerListener) {
    }

    @Override
    public final void setOnAdMetadataListener(AdMetadataListener adMetadataListener) {
    }

    @Override
    public final void setOnContentUrlListener(ContentUrlListener contentUrlListener) {
    }

    @Override
    public final void setOnCustomClickListener(String name, CustomClickListener customClickListener, CustomAdListener customAdListener) {
    }

    @Override
    public final void setOnCustomRenderedAdListener(CustomRenderedAdListener customRenderedAdListener) {
    }

    @Override
    public final void setOnNativeAdListener(NativeAdListener nativeAdListener) {
    }

    /**
     * Both the listener and the config are dropped.
     */
    @Override
    public final void setOnPublisherAdListener(PublisherAdListener publisherAdListener, PublisherAdConfig config) {
    }

    @Override
    public final void setOnVideoListener(VideoListener videoListener) {
    }

    @Override
    public final void setOnAdLoadedListener(AdLoadedListener adLoadedListener) {
    }
}
