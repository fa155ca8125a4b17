// Stand-in for the ads SDK's config: the context and the client info.
package adsdk;

import android.content.Context;

public final class AdConfig {
    public Context context;
    public ClientInfo clientInfo;
}
