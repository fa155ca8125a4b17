// Stand-in for the consent SDK's (UMP) ConsentInformation.
package consent;

import loading.RequestLoader;

public final class ConsentManager {
    public final Object lock = new Object();
    public boolean loading;
    public final RequestLoader loader = new RequestLoader();
}
