// Stand-in for the ads SDK's client info.
package adsdk;

public final class ClientInfo {
    public String clientId;
}
