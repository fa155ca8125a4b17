/*
 * Pairs an intent with its matched receiver records. The list reference is stored as given, so
 * later changes made through it are seen here.
 */
package common;

import android.content.Intent;

import java.util.ArrayList;

import broadcast.ReceiverRecord;

/** A broadcast waiting in LocalBroadcaster with the records it matched. */
public final class PendingBroadcast {
    public final Intent intent;
    public final ArrayList<ReceiverRecord> receivers;

    public PendingBroadcast(Intent intent, int kind, ArrayList<ReceiverRecord> receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
