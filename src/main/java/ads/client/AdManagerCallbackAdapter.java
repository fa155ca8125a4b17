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

/**
 * Keeps only the owner callback. Every listener setter below ignores its argument, so those
 * listeners never receive events.
 */
public final class AdManagerCallbackAdapter extends AdManagerCallbackBase {
    public AdManagerCallback listener;

    @Override
    public final void setOwnerCallback(AdManagerCallback adManagerCallback) {
        // Replaces any earlier owner callback.
        this.listener = adManagerCallback;
    }

    @Override
    public final LiteSdkResponseBase createLiteSdkResponse() {
        // Each call builds a new error response that points back to this adapter.
        return new LiteSdkErrorResponse(this);
    }

    /**
     * Argument is discarded; nothing is stored.
     */
    @Override
    public final void setAdSizeListener(AdSizeListener adSizeListener) {
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
    }

    @Override
    public final void setOnAdManagerListener(jk adManagerListener) {
    }

    @Override
    public final void setOnAdMetadataListener(ok adMetadataListener) {
    }

    @Override
    public final void setOnContentUrlListener(eh contentUrlListener) {
    }

    /**
     * All three arguments are discarded.
     */
    @Override
    public final void setOnCustomClickListener(String str, gi customClickListener, ei customAdListener) {
    }

    @Override
    public final void setOnCustomRenderedAdListener(ci customRenderedAdListener) {
    }

    @Override
    public final void setOnNativeAdListener(mi nativeAdListener) {
    }

    @Override
    public final void setOnPublisherAdListener(ji publisherAdListener, PublisherAdConfig config) {
    }

    @Override
    public final void setOnVideoListener(ai videoListener) {
    }

    @Override
    public final void setOnAdLoadedListener(AdLoadedListener adLoadedListener) {
    }
}
