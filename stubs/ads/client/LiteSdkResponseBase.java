// Stand-in for the ads SDK's ad-loader binder interface (IAdLoader).
package ads.client;

public interface LiteSdkResponseBase {
    boolean isLoaded();

    String getMediationAdapterClassName();

    String getErrorMessage();

    void onRequestFailed(RequestParcel request);

    void reportLiteVersionError(RequestParcel request, int count);
}
