// Stand-in for the ads SDK ad size listener (only passed along).
package ads.client;

public interface AdSizeListener {
}
