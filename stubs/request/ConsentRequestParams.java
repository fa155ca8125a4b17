// Stand-in for the consent SDK's (UMP) ConsentRequestParameters.
package request;

import com.google.android.gms.internal.ads.e1_2;

public final class ConsentRequestParams {
    public boolean underAge;
    public String appId;
    public e1_2 debugSettings;
}
