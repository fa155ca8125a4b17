/*
 * Answers ad manager requests when only the lightweight SDK is present. A failed request or a
 * lite-version error logs that Google Play services is missing or out of date and then posts a
 * runnable to the main handler, while status queries report that nothing is loaded.
 */
package ads.client;

import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.AdLog;

public final class LiteSdkErrorResponse extends LiteSdkResponseStub {

    public final AdManagerCallbackAdapter parentCallback;

    public LiteSdkErrorResponse(AdManagerCallbackAdapter adManagerCallbackAdapter) {
        this.parentCallback = adManagerCallbackAdapter;
    }

    @Override
    public final void onRequestFailed(RequestParcel request) {
        // Request failures go through the same error report, with a count of 1.
        reportLiteVersionError(request, 1);
    }

    @Override
    public final void reportLiteVersionError(RequestParcel request, int count) {
        AdLog.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // post queues the runnable on the main handler instead of running it inline, so it runs
        // only after this method has returned.
        AdUtil.mainHandler.post(new androidx.activity.MergedRunnable(14, this));
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final String getErrorMessage() {
        return null;
    }
}
