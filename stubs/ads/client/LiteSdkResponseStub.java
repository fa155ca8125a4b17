// Stand-in for the ads SDK's ad-loader stub base.
package ads.client;

public abstract class LiteSdkResponseStub implements LiteSdkResponseBase {
}
