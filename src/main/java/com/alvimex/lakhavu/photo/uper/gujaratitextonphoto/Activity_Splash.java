/*
 * Splash screen that shows a wave spinner, requests consent info, and posts a task to run 4000 ms
 * after each resume. While resumed, it registers itself in the shared LocalBroadcaster registry
 * for ACTION_UPDATE_DATA, the action PackageStatusReceiver sends. onPause removes that
 * registration and the pending task, so both exist only between onResume and onPause.
 * initializeIfOnline starts the ad SDKs only when a network is reported usable.
 * onRequestPermissionsResult either reopens the permission dialog or hands a version-specific
 * callback to InterstitialGate.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.MergedRunnable;

import com.telvivo.sticker.Utility;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.MobileAds;

import broadcast.LocalBroadcaster;
import broadcast.ReceiverRecord;

import helpers.FilterAdjuster;

import compat.ActivityReceiver;
import compat.BaseActivity;
import compat.DialogDismissListener;
import compat.PermissionRequestListener;
import compat.ActivityDelegate;

import app.ui.InterstitialAdTask;
import app.ui.PermissionDialogListener;

import callbacks.ResultCallback;

import app.collage.editor.AdsHelper;

import listeners.AdLoadListener;

import sprites.SpinnerDrawable;

import styles.WaveSpinnerDrawable;

import permissions.LegacyPermissionListener;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.InterstitialGate;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class Activity_Splash extends BaseActivity {
    public ImageView splashImage;
    public final Handler handler;
    public SpinKitView spinner;
    public MergedRunnable splashRunnable;
    /**
     * Delay in milliseconds before splashRunnable runs; it is posted afresh on each onResume, so
     * it counts from the latest resume.
     */
    public final int splashDelayMillis = 4000;
    /**
     * Identity key for this activity's records in LocalBroadcaster; onResume and onPause use this
     * same final object, which is what lets removal find the entries.
     */
    public final ActivityReceiver activityKey;

    public Activity_Splash() {
        // A no-argument Handler binds to the looper of the thread constructing the activity.
        handler = new Handler();
        activityKey = new ActivityReceiver(9, this);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityDelegate delegate = getActivityDelegate();
        // Hides only once; if the delegate is already hidden, updateVisibility is skipped.
        if (!delegate.hidden) {
            delegate.hidden = true;
            delegate.updateVisibility(false);
        }

        setContentView(R.layout.cut_splash);
        new AdsHelper(this).requestConsentInfoUpdate(new AdLoadListener(2, this));
        splashImage = findViewById(R.id.img_app_start);
        spinner = findViewById(R.id.spinKitView1);
        SpinnerDrawable waveSpinnerDrawable = new WaveSpinnerDrawable(7);
        waveSpinnerDrawable.setColor(Color.WHITE);
        spinner.setIndeterminateDrawable(waveSpinnerDrawable);
        // Starts with the spinner visible and the splash image gone; a GONE view gets no clicks,
        // so its listener has no effect until the image is shown.
        spinner.setVisibility(View.VISIBLE);
        splashImage.setVisibility(View.GONE);
        splashImage.setOnClickListener(new DialogDismissListener(4, this));
    }

    /**
     * Builds a fullscreen, transparent-background dialog that a touch outside cannot dismiss. The
     * LATER and DOES buttons get listeners indexed 0 and 1, and both receive the dialog itself.
     */
    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(this,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setBackgroundDrawable(
            new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        final Button laterButton = dialog.findViewById(R.id.btnLATER);
        final Button confirmButton = dialog.findViewById(R.id.btnDOES);
        laterButton.setOnClickListener(new PermissionDialogListener(this, dialog, 0));
        confirmButton.setOnClickListener(new PermissionDialogListener(this, dialog, 1));
        dialog.show();
    }

    @Override
    public final void onPause() {
        // Unregister this activity's receiver from the local broadcast registry
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this);
        final ActivityReceiver key = this.activityKey;
        // All registry edits run while holding the receivers map lock, the same lock
        // PackageStatusReceiver takes when it sends.
        synchronized (broadcaster.receivers) {
            ArrayList<ReceiverRecord> records = broadcaster.receivers.remove(key);
            if (records != null) {
                // Every record for this key is marked canceled. Each of its filter's actions then
                // loses the matching entries from its list, scanned backwards so removal keeps the
                // indexes valid. An action left with no entries is dropped from actionMap, so a
                // later lookup gets null rather than an empty list.
                for (int i = records.size() - 1; i >= 0; i--) {
                    records.get(i).canceled = true;
                    IntentFilter filter = records.get(i).filter;
                    for (int j = 0; j < filter.countActions(); j++) {
                        String action = filter.getAction(j);
                        ArrayList<ReceiverRecord> entries = broadcaster.actionMap.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                if (entries.get(k).receiver == key) {
                                    entries.get(k).canceled = true;
                                    entries.remove(k);
                                }
                            }
                            if (entries.size() <= 0) {
                                broadcaster.actionMap.remove(action);
                            }
                        }
                    }
                }
            }
        }
        try {
            // Cancels the delayed task if it has not run yet, so the 4000 ms timer does not fire
            // while paused.
            this.handler.removeCallbacks(this.splashRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Register this activity's receiver for ACTION_UPDATE_DATA in the local broadcast registry
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this);
        final ActivityReceiver key = this.activityKey;
        IntentFilter intentFilter = new IntentFilter("ACTION_UPDATE_DATA");
        // Each resume adds a new record under the key and under each action of the filter, here
        // only ACTION_UPDATE_DATA. Because onPause removes all of them, records do not pile up
        // across resume cycles.
        synchronized (broadcaster.receivers) {
            ReceiverRecord entry = new ReceiverRecord(key, intentFilter);
            ArrayList<ReceiverRecord> records = broadcaster.receivers.get(key);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcaster.receivers.put(key, records);
            }
            records.add(entry);
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList<ReceiverRecord> entries = broadcaster.actionMap.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcaster.actionMap.put(action, entries);
                }
                entries.add(entry);
            }
        }
        try {
            // A new runnable replaces the field on each resume, so onPause removes the one posted
            // most recently.
            this.splashRunnable = new MergedRunnable(28,
                this);
            this.handler.postDelayed(this.splashRunnable, splashDelayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    public final void initializeIfOnline() {
        try {
            Context appContext = getApplicationContext();
            boolean isNetworkAvailable;
            // Below API 23 a network counts if the active NetworkInfo is connected or connecting.
            // From API 23 on, the active network must have the VALIDATED capability. So a link
            // that is connected but not yet validated passes on an older device and fails on a
            // newer one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    isNetworkAvailable = true;
                } else {
                    isNetworkAvailable = false;
                }
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.getActiveNetwork());

                isNetworkAvailable = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

            }

            // Ad startup happens only when online; the application object must be a Utility for
            // the adInitializer step.
            if (isNetworkAvailable) {
                MobileAds.initialize(this, new InterstitialAdTask(this, 0));
                com.bumptech.glide.BigNativeAdManager.loadNativeAd(this);
                w4.AdPreloader.preload(this);
                ((Utility) getApplication()).adInitializer.initialize(this);
            }
        } catch (Exception e) {
            // Any failure above, including a failed cast or service lookup, is rethrown unchecked
            // and propagates out of the method.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultCallback callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            }
            callback = new FilterAdjuster(this);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback = new LegacyPermissionListener(2, this);
        } else {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            }
            callback = new PermissionRequestListener(27, this);
        }
        
        // The chosen callback goes into a static field before show is called, so it is shared
        // process-wide and replaced on each result.
        InterstitialGate.callback = callback;
        InterstitialGate.show(this);
    }
}
