// Stand-in for the ads SDK's public click listener.
package ads.client;

public interface AdClickTarget {
    void handleClick();
}
