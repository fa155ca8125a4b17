// Stand-in for the Google Mobile Ads SDK's video controller delegate type.
package ads.client;

public final class AdSessionToken {
}
