// Stand-in for the consent SDK's (UMP) consent-info update task: it answers that the consent
// information is up to date and no form is needed.
package support;

import android.app.Activity;

import listeners.ConsentUpdateListener;
import loading.RequestLoader;
import request.ConsentRequestParams;
import wrappers.TaggedCallback;

public final class ConsentLoadTask implements Runnable {
    public final ConsentUpdateListener success;

    public ConsentLoadTask(RequestLoader loader, Activity activity, ConsentRequestParams params,
            ConsentUpdateListener success, TaggedCallback failure, int kind) {
        this.success = success;
    }

    /**
     * Always reports success; failure is never called, where the consent SDK's task reports errors
     * through it.
     */
    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
