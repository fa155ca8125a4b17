/*
 * Delivers broadcasts inside the process through a Handler on the main thread. The lock on
 * receivers guards both maps and the queue, and delivery happens outside that lock. getInstance
 * builds the single instance with the application context, and receivers are called on the main
 * thread, one broadcast at a time in queue order.
 */
package broadcast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import common.PendingBroadcast;

/**
 * The app's in-process broadcast registry. Callers add and remove ReceiverRecords under the lock
 * on receivers themselves; a broadcast is queued in pendingBroadcasts and handed to its receivers
 * when the handler gets message 1 on the main thread.
 */
public final class LocalBroadcaster {
    /**
     * Set once by getInstance, under the class lock.
     */
    public static LocalBroadcaster instance;
    public final Context context;
    /** Receiver → its ReceiverRecords. */
    public final HashMap<Object, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    /** Action → the ReceiverRecords listening for it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actionMap = new HashMap<>();
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    public final Handler handler;

    public LocalBroadcaster(Context context) {
        this.context = context;
        // The handler is bound to the main looper, so a message-triggered executePendingBroadcasts
        // always runs on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static LocalBroadcaster getInstance(Context context) {
        synchronized (LocalBroadcaster.class) {
            if (instance == null) {
                // The application context is used, so the process-wide instance does not hold on
                // to a shorter-lived context.
                instance = new LocalBroadcaster(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Delivers the queued broadcasts to their records that were not removed meanwhile. */
    public void executePendingBroadcasts() {
        // The method loops because receivers may queue new broadcasts while they handle one, and
        // it returns only when the queue is empty.
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared under the lock and then delivered without it, so
                // onReceive can register, unregister or send without blocking on the lock.
                broadcasts = pendingBroadcasts.toArray(new PendingBroadcast[0]);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (ReceiverRecord record : broadcast.receivers) {
                    // A record that was cancelled after the broadcast was queued is skipped.
                    if (!record.canceled) {
                        record.receiver.onReceive(context, broadcast.intent);
                    }
                }
            }
        }
    }
}
