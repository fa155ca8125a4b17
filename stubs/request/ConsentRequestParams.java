// Stand-in for the consent SDK's (UMP) ConsentRequestParameters.
package request;

import com.google.android.gms.internal.ads.ConsentDebugSettings;

public final class ConsentRequestParams {
    public boolean underAge;
    public String appId;
    public ConsentDebugSettings debugSettings;
}
