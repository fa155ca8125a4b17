// Stand-in for the consent SDK's (UMP) request loader: runs its tasks on the main thread.
package loading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class RequestLoader {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
