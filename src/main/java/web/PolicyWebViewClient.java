/*
 * Hides the privacy policy's progress bar when the web view reports that a page has finished
 * loading. It does this for every page, whatever the kind value.
 */
package web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.PrivacyPolicy;

/** Kind 2: hides the privacy page's progress bar once the page has loaded. */
public final class PolicyWebViewClient extends WebViewClient {
    public final int kind;
    public final PrivacyPolicy policy;

    public PolicyWebViewClient(int kind, PrivacyPolicy policy) {
        this.kind = kind;
        this.policy = policy;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        policy.progressBar.setVisibility(View.GONE);
    }
}
