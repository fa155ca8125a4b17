// Stand-in for the ads SDK's query-info holder: the web view that gets the answer.
package query;

import android.webkit.WebView;

public class QueryInfoHolder {
    public WebView webView;
}
