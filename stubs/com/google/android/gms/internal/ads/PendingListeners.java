// Stand-in for the ads SDK holder of pending task listeners.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingListeners {
    public final Map<Object, Object> listeners = Collections.synchronizedMap(new WeakHashMap<>());
}
