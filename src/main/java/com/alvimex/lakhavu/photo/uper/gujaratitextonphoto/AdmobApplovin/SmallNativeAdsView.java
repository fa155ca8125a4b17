/*
 * Fills a compact banner ad slot in its constructor from the static SmallNativeAdManager.nativeAd.
 * When an ad is held, it inflates ad_unified_banner_120dp, registers and fills the asset views,
 * and gives the media content to the MediaView. It then binds the ad, sets the video controller's
 * target and replaces the container's content. The store view also shows the advertiser when the
 * ad has no store. Video callbacks are attached only when the delegate reports video content.
 * Whichever branch runs, a set loadPending flag is cleared before
 * SmallNativeAdManager.loadNativeAd is called.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.AdmobApplovin;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.MergedHost;

import ads.client.NativeAdPair;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentDelegate;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import nativead.NativeAdData;

import smallad.SmallNativeAdManager;

import video.AdVideoCallbacks;

/**
 * Compact native ad slot; the ad it shows is the one held by SmallNativeAdManager at the moment it
 * is inflated.
 */
public class SmallNativeAdsView extends LinearLayout {

    /**
     * Constructor used when the view is inflated from XML; every step runs here, and nothing
     * refreshes the ad later.
     */
    public SmallNativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.admob_smallnativelayout, this);
        LinearLayout adContainer = findViewById(R.id.rjd_lineare_llnative);
        LinearLayout line = findViewById(R.id.rjd_linear_native_llline);
        // The divider is GONE on both paths below.
        line.setVisibility(View.GONE);

        if (SmallNativeAdManager.nativeAd != null) {
            // Read into a local so every step below uses the same ad object.
            NativeAdData nativeAd = SmallNativeAdManager.nativeAd;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; addView at the end attaches it with the container's
            // default params.
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified_banner_120dp, null);
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            line.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);


            adView.setMediaView(mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // setMediaContent runs only when a MediaView was registered, so a banner layout
            // without ad_media still works.
            if (adView.getMediaView() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }


            // Hide the views of assets the ad doesn't have.
            if (nativeAd.getBody() == null) {

                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }

            // Cast to TextView rather than Button, so any TextView subclass works as the
            // call-to-action here.
            if (nativeAd.getCallToAction() == null) {

                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                adView.getCallToActionView().setVisibility(View.VISIBLE);

            }

            // nativeAd must be a NativeAdImpl, or this cast throws ClassCastException before
            // anything is added.
            NativeAdImpl adImpl = (NativeAdImpl) nativeAd;

            NativeAdImage icon = adImpl.icon;
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // The store wins over the advertiser. Store set shows the store; store null with
            // advertiser set shows the advertiser's text in the store view; both null hides both
            // views. This text is never written into the advertiser view, and the whole block is
            // skipped when the layout has no ad_store.
            if (adView.getStoreView() != null) {
                if (nativeAd.getStore() == null) {
                    if (nativeAd.getAdvertiser() == null) {
                        // The advertiser view is touched only in this case, so it must exist when
                        // both assets are null.
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getStoreView()).setText(nativeAd.getAdvertiser());
                        adView.getStoreView().setVisibility(View.VISIBLE);
                    }
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            }
            // Binds the ad after all asset views are registered and filled.
            adView.setNativeAd(nativeAd);

            // Hook the video controller up to the ad's media content, when the ad has any.
            NativeAdPair content = nativeAd.getMediaContent();
            // Both are null when there is no media content, and then no target is set.
            MergedHost videoController = content == null ? null : content.videoController;
            MediaContentDelegate delegate = content == null ? null : content.delegate;
            try {
                // Only a non-null result from delegate.getVideoController() is passed on. A RemoteException is
                // logged, and the banner is still shown.
                if (delegate != null && delegate.getVideoController() != null) {
                    videoController.setTarget(delegate.getVideoController());
                }
            } catch (RemoteException e) {
                AdLog.e("Exception occurred while getting video controller", e);
            }

            // Callbacks are attached only when delegate.hasVideoContent() returns true. A RemoteException counts
            // as false.
            if (nativeAd.getMediaContent() != null) {
                NativeAdPair mediaContent = nativeAd.getMediaContent();
                boolean hasVideo;
                try {
                    // delegate is dereferenced without a null check, so it has to be non-null
                    // whenever media content exists.
                    hasVideo = mediaContent.delegate.hasVideoContent();
                } catch (RemoteException e) {
                    AdLog.e("", e);
                    hasVideo = false;
                }
                if (hasVideo) {
                    // The callbacks go onto the controller read from content earlier, not one read
                    // from mediaContent.
                    videoController.setVideoCallbacks(new AdVideoCallbacks());
                }
            }

            Log.e("NativeFull_Show", "admob Native ad show : ");

            // Replace any ad view shown before.
            adContainer.removeAllViews();
            // adView has no parent, because it was inflated with a null root, so it can be added
            // here.
            adContainer.addView(adView);

        } else {
            line.setVisibility(View.GONE);
            // With no ad the container is GONE, so the slot takes no space.
            adContainer.setVisibility(View.GONE);
        }
        // The flag is cleared before the load call, so one pending request causes one call,
        // however many of these views are inflated. Views read SmallNativeAdManager.nativeAd only
        // in their constructor, so only views created afterwards can show a newly loaded ad.
        if (SmallNativeAdManager.loadPending) {
            SmallNativeAdManager.loadPending = false;
            SmallNativeAdManager.loadNativeAd(context);
        }


    }
}
