/*
 * Binder interface that delivers a result made of two strings.
 */
package ads.client;

import android.os.IInterface;

public interface OutOfContextCallback extends IInterface {
    void handleResult(String first, String second);
}
