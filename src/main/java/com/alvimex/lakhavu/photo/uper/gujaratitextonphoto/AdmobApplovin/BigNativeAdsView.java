/*
 * Fills the layout's full-size ad container from the static BigNativeAdManager.nativeAd, and does
 * all of it in the constructor, so what the view shows is fixed at inflation time. When an ad is
 * held, it inflates a NativeAdView and registers its asset views. It copies each asset into its
 * view, or hides the view when the asset is null. It then binds the ad, links the media content's
 * video controller and swaps the ad view into the container. Whichever branch runs, a set
 * BigNativeAdManager.loadPending flag is cleared and BigNativeAdManager.loadNativeAd is called,
 * and that load can only reach views inflated afterwards.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.AdmobApplovin;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.MergedHost;

import ads.client.AdSessionToken;
import ads.client.NativeAdPair;

import com.bumptech.glide.BigNativeAdManager;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentDelegate;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import nativead.NativeAdData;

import video.AdVideoCallbacks;

/**
 * Custom layout that, when inflated, shows the ad held in BigNativeAdManager.nativeAd inside its full-size container.
 * When BigNativeAdManager.nativeAd is null it collapses that container instead.
 */
public class BigNativeAdsView extends LinearLayout {


    /**
     * Two-argument form, the one layout inflation calls for a view named in XML. Because the ad is
     * read only here, a later change to BigNativeAdManager.nativeAd does not reach a view that
     * already exists.
     */
    public BigNativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.admob_bignativelayout, this);
        LinearLayout adContainer = findViewById(R.id.rjd_linear_llnative_full);
        LinearLayout line = findViewById(R.id.rjd_linear_llline_full);
        // The divider line ends up GONE on every path; both branches below set it GONE again.
        line.setVisibility(View.GONE);
        NativeAdData nativeAd = null;
        if (BigNativeAdManager.nativeAd != null) {
            // From here on the local is used, so every check and the final setNativeAd work on the
            // same ad object.
            nativeAd = BigNativeAdManager.nativeAd;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root element's layout attributes are not applied;
            // addView at the end gives it adContainer's default params.
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.admob_nativeads_view, null);
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            line.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);

            {
                // Register the asset views with the ad view.
                adView.setMediaView(mediaView);
                // Each id must exist in admob_nativeads_view, because the getXView calls below
                // return these registered views and call setVisibility on them without a null
                // check.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                // Hide the views of assets the ad doesn't have.
                if (nativeAd.getBody() == null) {
                    // INVISIBLE keeps the view's space so the layout does not shift; the icon
                    // below uses GONE and gives its space up.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // The icon is read straight from the NativeAdImpl field, so nativeAd must be a
                // NativeAdImpl or this cast throws ClassCastException.
                com.google.android.gms.internal.ads.NativeAdImage icon = ((NativeAdImpl) nativeAd).icon;
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                String priceValue = null;

                try {
                    // A RemoteException is logged and leaves priceValue null, which takes the
                    // branch that hides the price view.
                    priceValue = ((NativeAdImpl) nativeAd).remote.getPrice();
                } catch (RemoteException e) {
                    AdLog.e("", e);
                }

                if (priceValue == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    TextView priceView = (TextView) adView.getPriceView();
                    String price = null;
                    try {
                        // The price is fetched a second time for the text. If only this call
                        // throws, price stays null, and TextView shows empty text for null while
                        // the view stays VISIBLE.
                        price = ((NativeAdImpl) nativeAd).remote.getPrice();
                    } catch (RemoteException e) {
                        AdLog.e("", e);
                    }
                    priceView.setText(price);
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                // getStarRating gives a boxed number; for example 4.5 becomes 4.5f and fills four
                // and a half stars.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Runs after every asset view has been registered and filled.
                adView.setNativeAd(nativeAd);


                // Hook the video controller up to the ad's media content, when the ad has any.
                NativeAdPair mediaContent = nativeAd.getMediaContent();
                // Both are null when the ad has no media content, which makes the video steps
                // below do nothing.
                MergedHost videoController = mediaContent == null ? null : mediaContent.videoController;
                MediaContentDelegate delegate = mediaContent == null ? null : mediaContent.delegate;
                try {
                    // Only a non-null result from delegate.getVideoController() is passed on. A RemoteException is
                    // logged, and the view is still shown.
                    if (delegate != null && delegate.getVideoController() != null) {
                        videoController.setTarget(delegate.getVideoController());
                    }
                } catch (RemoteException e) {
                    AdLog.e("Exception occurred while getting video controller", e);
                }

                boolean hasSessionToken = false;
                // videoController.target is read under the lock on videoController.owner. Video
                // callbacks are attached only when the ad has media content and target is non-null.
                if (videoController != null) {
                    synchronized (videoController.owner) {
                        // The cast needs target, when non-null, to be an AdSessionToken. The
                        // result is simply whether target is non-null.
                        hasSessionToken = (AdSessionToken) videoController.target != null;
                    }
                }
                if (hasSessionToken) {
                    // A new AdVideoCallbacks is attached on each inflation that reaches this point
                    // with a target set.
                    videoController.setVideoCallbacks(new AdVideoCallbacks());
                }


                Log.e("NativeFull_Show", "admob Native ad show : ");

                // Replace any ad view shown before.
                adContainer.removeAllViews();
                // adView has no parent yet, because it was inflated with a null root, so it can be
                // added here.
                adContainer.addView(adView);

            }

        } else {
            line.setVisibility(View.GONE);
            // With no ad the container is GONE, so this view takes no space in its parent.
            adContainer.setVisibility(View.GONE);
        }

        // The flag is cleared before BigNativeAdManager.loadNativeAd runs, so each time the flag is set the call happens
        // once, however many of these views are inflated.
        if (BigNativeAdManager.loadPending) {
            BigNativeAdManager.loadPending = false;
            // getContext() returns the context given to super above.
            BigNativeAdManager.loadNativeAd(getContext());
        }

    }
}
