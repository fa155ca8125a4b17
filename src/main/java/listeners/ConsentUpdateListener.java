/*
 * Reports a successful consent-information update by completing the wrapped TaggedCallback with a
 * null error, the value that marks success, so the chain moves on to its next step.
 */
package listeners;

import app.collage.editor.AdsHelper;
import wrappers.TaggedCallback;

/**
 * Consent information updated. The consent service needs no form here, so the consent step is
 * complete without an error.
 */
public final class ConsentUpdateListener {
    public final AdsHelper helper;
    public final TaggedCallback listener;

    public ConsentUpdateListener(AdsHelper helper, TaggedCallback listener) {
        this.helper = helper;
        this.listener = listener;
    }

    public void onConsentInfoUpdateSuccess() {
        listener.complete(null);
    }
}
