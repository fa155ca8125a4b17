// Stand-in for the ads SDK's out-of-context tester binder interface (IOutOfContextTester).
package ads.client;

import android.os.IInterface;

import wrapper.RemoteObject;

public interface OutOfContextTester extends IInterface {
    void testOutOfContext(String name, RemoteObject first, RemoteObject second);
}
