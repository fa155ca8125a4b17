package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import com.telvivo.sticker.Utility;

import broadcast.ReceiverRecord;
import broadcast.LocalBroadcaster;

import helpers.PreferenceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import common.PendingBroadcast;

public class PackageStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String error = null;
        // Every path that does not return after dispatching ends in the single error log at the
        // bottom.
        if (intent == null) {
            error = "Intent is null";
        } else if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            if (intent.getExtras() != null) {
                Context appContext = context.getApplicationContext();
                Date date = new Date();
                long currentTime = date.getTime();
                int[][] matrix = Utility.matrix;

                SharedPreferences preferences = PreferenceHelper.getPreferences(appContext.getApplicationContext());
                // The first referrer date is kept. Later broadcasts never overwrite it.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", currentTime).apply();
                }

                Context referrerContext = context.getApplicationContext();
                String referrer = (String) extras.get("referrer");

                SharedPreferences prefs = PreferenceHelper.getPreferences(referrerContext.getApplicationContext());
                // Likewise only the first referrer string is stored.
                if (!prefs.contains("REFERRER_DATA")) {
                    prefs.edit().putString("REFERRER_DATA", referrer).apply();
                }

                // Send ACTION_UPDATE_DATA through the local broadcast registry
                LocalBroadcaster b = LocalBroadcaster.getInstance(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // The lookup and matching run under the same lock that guards registration, so
                // receivers cannot be added or removed mid-dispatch.
                synchronized (b.receivers) {
                    String action = updateIntent.getAction();
                    String resolvedType = updateIntent.resolveTypeIfNeeded(b.context.getContentResolver());
                    Uri data = updateIntent.getData();
                    String scheme = updateIntent.getScheme();
                    Set<String> categories = updateIntent.getCategories();
                    // Verbose resolution logging happens only when the intent carries
                    // FLAG_DEBUG_LOG_RESOLUTION. A freshly built intent has no flags, so these
                    // logs stay off here.
                    boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + updateIntent);
                    }
                    // When no receiver is registered for the action, nothing is queued and the
                    // broadcast is dropped.
                    ArrayList entries = (ArrayList) b.actionMap.get(updateIntent.getAction());
                    if (entries != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + entries);
                        }
                        ArrayList receivers = null;
                        for (int i = 0; i < entries.size(); i++) {
                            ReceiverRecord receiver = (ReceiverRecord) entries.get(i);
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);
                            }
                            // The added flag stops one record from being collected twice for the
                            // same broadcast.
                            if (receiver.added) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added");
                                }
                            } else {
                                int match = receiver.filter.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                                String str = "unknown reason";
                                // A non-negative match value means the filter accepted the intent.
                                // Negative values name the part that failed and are only decoded
                                // for logging.
                                if (match >= 0) {
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                    }
                                    if (receivers == null) {
                                        receivers = new ArrayList();
                                    }
                                    receivers.add(receiver);
                                    receiver.added = true;
                                } else if (debug) {
                                    switch (match) {
                                        case -4:
                                            str = "category";
                                            break;
                                        case -3:
                                            str = "action";
                                            break;
                                        case -2:
                                            str = "data";
                                            break;
                                        case -1:
                                            str = "type";
                                            break;
                                    }
                                    Log.v("LocalBroadcastManager", "  Filter did not match: " + str);
                                }
                            }
                        }
                        if (receivers != null) {
                            // The flags are reset once collection is done, so the next broadcast
                            // can match these records again.
                            for (int j = 0; j < receivers.size(); j++) {
                                ((ReceiverRecord) receivers.get(j)).added = false;
                            }
                            b.pendingBroadcasts.add(new PendingBroadcast(updateIntent, 9, receivers));
                            // A message with what 1 is queued only if none is waiting yet. Further
                            // broadcasts just add to pendingBroadcasts until it is handled.
                            if (!b.handler.hasMessages(1)) {
                                b.handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
                return;
            }
            error = "No data in intent";
        } else {
            error = "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + intent.getAction();
        }
        Log.e("ReferrerReceiver", error);
    }
}
