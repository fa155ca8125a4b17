// Stand-in for a Play-services internal service registry (only the members the app calls).
package runtime;

import util.AppUtils;

public final class Services {
    public static final Services instance = new Services();
    public final AppUtils appUtils = new AppUtils();
}
