/*
 * Runs one of several background jobs chosen by kind, casting target to match. Kind 0 trims a
 * DiskLruCache and rebuilds its journal when needed, kind 2 loads a Uri, and kind 3 builds a
 * ClientInfoHolder from an AdConfig. Kind 1 and any unknown kind ask a ViewSignalsProvider for
 * view signals.
 */
package app.diskcache;

import com.google.android.gms.internal.ads.ClientInfoLoader;
import com.google.android.gms.internal.ads.ClientInfoHolder;

import android.content.Context;
import android.net.Uri;

import adutil.UriLoaders;

import signals.ViewSignalsProvider;

import adsdk.AdConfig;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                DiskLruCache diskLruCache = (DiskLruCache) this.target;
                // Holding the cache's lock keeps this cleanup from interleaving with its other
                // synchronized operations; a null journal writer skips all the work.
                synchronized (diskLruCache) {
                    if (diskLruCache.journalWriter != null) {
                        diskLruCache.trimToSize();
                        if (diskLruCache.needsRebuild()) {
                            diskLruCache.rebuildJournal();
                            // After a rebuild, the redundant-operation counter starts again at 0.
                            diskLruCache.redundantOpCount = 0;
                        }
                    }
                }
                return null;
            case 1:
            default:
                return ((ViewSignalsProvider) this.target).getViewSignals();
            case 2:
                return UriLoaders.load((Uri) this.target);
            case 3:
                AdConfig adConfig = (AdConfig) this.target;
                String clientId = adConfig.clientInfo.clientId;
                Context context = adConfig.context;
                ClientInfoLoader.t(context, false);
                return new ClientInfoHolder(new ClientInfoLoader(context, clientId, false));
        }
    }
}
