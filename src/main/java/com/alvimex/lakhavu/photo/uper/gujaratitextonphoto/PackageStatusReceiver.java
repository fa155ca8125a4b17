/*
 * Handles the install-referrer broadcast by storing the first time it ran and the referrer extra
 * in preferences. It then sends ACTION_UPDATE_DATA through the shared LocalBroadcaster registry
 * that Activity_Splash registers in while resumed. Sending collects the records whose filters
 * match, queues them as one pending broadcast and posts handler message 1. A null intent, a
 * different action or missing extras only log an error.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;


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
        // error stays null only on the success path, which returns before the final log.
        String error = null;
        if (intent == null) {
            error = "Intent is null";
        } else if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            // Extras are checked before any preference write, so an intent without them leaves
            // preferences untouched.
            if (intent.getExtras() != null) {
                Context appContext = context.getApplicationContext();
                long currentTime = new Date().getTime();

                SharedPreferences preferences = PreferenceHelper.getPreferences(appContext.getApplicationContext());
                // Both keys are written only if absent, so the first referrer broadcast's time and
                // value are kept and later ones never overwrite them.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", currentTime).apply();
                }

                String referrer = (String) extras.get("referrer");

                SharedPreferences prefs = PreferenceHelper.getPreferences(appContext.getApplicationContext());
                if (!prefs.contains("REFERRER_DATA")) {
                    prefs.edit().putString("REFERRER_DATA", referrer).apply();
                }

                // Send ACTION_UPDATE_DATA through the local broadcast registry
                LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // The whole match-and-queue step runs under the receivers lock, the same lock
                // Activity_Splash holds when adding or removing its records, so the action lists
                // cannot change mid-scan.
                synchronized (broadcaster.receivers) {
                    String action = updateIntent.getAction();
                    String resolvedType = updateIntent.resolveTypeIfNeeded(broadcaster.context.getContentResolver());
                    Uri data = updateIntent.getData();
                    String scheme = updateIntent.getScheme();
                    Set<String> categories = updateIntent.getCategories();
                    // The Log.v lines run only when FLAG_DEBUG_LOG_RESOLUTION is set on the
                    // intent.
                    boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + updateIntent);
                    }
                    ArrayList<ReceiverRecord> entries = broadcaster.actionMap.get(updateIntent.getAction());
                    if (entries != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + entries);
                        }
                        ArrayList<ReceiverRecord> receivers = null;
                        for (int i = 0; i < entries.size(); i++) {
                            ReceiverRecord record = entries.get(i);
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                            }
                            // The added flag keeps a record that appears twice in the list from
                            // being collected twice in one pass. The flags are reset before
                            // queuing, so the next send starts with all of them false.
                            if (record.added) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added");
                                }
                            } else {
                                // A non-negative match code means the filter accepts the intent;
                                // negative codes are the NO_MATCH constants, which only feed the
                                // debug reason text.
                                int match = record.filter.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                                String reason = "unknown reason";
                                if (match >= 0) {
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                    }
                                    if (receivers == null) {
                                        receivers = new ArrayList<>();
                                    }
                                    receivers.add(record);
                                    record.added = true;
                                } else if (debug) {
                                    switch (match) {
                                        case IntentFilter.NO_MATCH_CATEGORY:
                                            reason = "category";
                                            break;
                                        case IntentFilter.NO_MATCH_ACTION:
                                            reason = "action";
                                            break;
                                        case IntentFilter.NO_MATCH_DATA:
                                            reason = "data";
                                            break;
                                        case IntentFilter.NO_MATCH_TYPE:
                                            reason = "type";
                                            break;
                                    }
                                    Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                                }
                            }
                        }
                        if (receivers != null) {
                            for (int j = 0; j < receivers.size(); j++) {
                                receivers.get(j).added = false;
                            }
                            // Matching records go into one PendingBroadcast; message 1 is sent
                            // only if none is already queued, so at most one such message waits at
                            // a time.
                            broadcaster.pendingBroadcasts.add(new PendingBroadcast(updateIntent, 9, receivers));
                            if (!broadcaster.handler.hasMessages(1)) {
                                broadcaster.handler.sendEmptyMessage(1);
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
        // Reached for a null intent, a wrong action or missing extras.
        Log.e("ReferrerReceiver", error);
    }
}
