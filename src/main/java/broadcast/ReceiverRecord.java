/*
 * Pairs a receiver with the filter it was registered with. These two fields are fixed, while the
 * two flags start false and change over the life of the record.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One registration in LocalBroadcaster. canceled: the receiver was removed, so queued broadcasts
 * skip it. added: already collected for the broadcast being matched.
 */
public final class ReceiverRecord {
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;
    public boolean canceled;
    public boolean added;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
