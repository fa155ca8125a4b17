// Stand-in for the ads SDK's url-load callback.
package util;

public interface UrlLoadCallback {
    void complete(String result);
}
