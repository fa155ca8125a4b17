/*
 * Gathers many small, unrelated callbacks and helpers into one class whose meaning depends on
 * which constructor built it. Each constructor records a type code and fills the generic data and
 * owner fields with the objects its methods later cast back, so a method expects those fields to
 * hold the types it casts them to. For example, getCachedValue needs the SparseIntArray and
 * checker set by the int constructor, and onGatePassed needs an activity in owner and a path
 * string in data. Consent requests, URL and query error reporting, version availability caching,
 * listener removal, bottom sheet inset handling and a key=value toString are all routed through
 * these two fields.
 */
package app.collage.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import ads.client.ResponseInfoSource;

import api.ApiClient;

import async.CompletionListener;
import async.PendingListener;
import async.Task;

import availability.AvailabilityChecker;
import availability.DefaultAvailability;

import callbacks.ResultCallback;

import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.mytext.TextLibTestActivity;
import com.google.android.gms.internal.ads.PendingListeners;
import com.google.android.gms.internal.ads.ConsentDebugSettings;
import com.google.android.gms.internal.ads.KindHolder;
import com.google.android.gms.internal.ads.RequestErrorListener;
import com.google.android.gms.internal.ads.RequestError;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import consent.ConsentComponents;
import consent.ConsentManager;
import consent.DeviceInfo;


import dialog.DialogHost;

import androidx.core.graphics.Insets;

import http.CacheDirectives;
import http.HttpRequest;
import http.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import layout.InitialPadding;

import listeners.ConsentUpdateListener;

import loading.RequestLoader;

import overlay.OverlayCallback;
import overlay.OverlayListener;

import query.QueryInfoHolder;

import ratio.AspectRatio;

import request.ConsentRequestParams;

import sheet.SheetInsetsHandler;

import support.ConsentLoadTask;
import support.InsetsImpl;
import support.InsetsListener;
import support.InsetsSnapshot;

import util.UrlLoadCallback;

import wrappers.TaggedCallback;

public final class AdsHelper
        implements ResultCallback, RequestErrorListener, OverlayCallback, OverlayListener, CompletionListener, InsetsListener {
    /**
     * Set by getInstance on its first call and reused after that.
     */
    public static AdsHelper instance;
    /**
     * Set by each constructor. toString returns data for 2, builds a parameter list for 14, and
     * falls back to Object.toString for every other code.
     */
    public final int type;
    public Object data;
    public Object owner;

    /**
     * Type 5 starts with an empty concurrent map in data and a zero counter in owner.
     */
    public AdsHelper() {
        this.type = 5;
        data = new ConcurrentHashMap<>();
        owner = new AtomicInteger(0);
    }

    /**
     * Builds the consent-backed instance from the first activity passed in. Later calls return
     * that same object and ignore their argument, so data keeps the first activity.
     */
    public static AdsHelper getInstance(Activity activity) {
        if (null == instance) {
            instance = new AdsHelper(activity);
        }
        return instance;
    }

    /**
     * Decides whether a response may be cached. The status must be in the permanently cacheable
     * set, or be a temporary redirect with explicit freshness, and neither the response nor the
     * request may carry no-store. For example, a 302 with only Cache-Control max-age=60 passes the
     * redirect check, while a bare 302 returns false.
     */
    public static boolean isStorable(HttpRequest request, HttpResponse response) {
        switch (response.code) {
            case 200: // OK
            case 203: // Non-Authoritative Information
            case 204: // No Content
            case 300: // Multiple Choice
            case 301: // Moved Permanently
            case 308: // Permanent Redirect
            case 404: // Not Found
            case 405: // Method Not Allowed
            case 410: // Gone
            case 414: // URI Too Long
            case 501: // Not Implemented
                break;
            case 302: // Found
            case 307: // Temporary Redirect
                // Temporary redirects are only stored with explicit freshness information
                if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1
                        && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false;
                }
                break;
            default:
                return false;
        }
        if (response.cacheControl().noStore) {
            return false;
        }
        // Request directives are parsed from the headers once and stored on the request, so later
        // calls reuse them.
        CacheDirectives directives = request.cacheControl;
        if (directives == null) {
            directives = CacheDirectives.parse(request.headers);
            request.cacheControl = directives;
        }
        return !directives.noStore;
    }

    /**
     * Builds a type 6 instance through the (owner, type, data) constructor, with a KindHolder in
     * each object field.
     */
    public static AdsHelper createDefault() {
        return new AdsHelper(new KindHolder(18),
                6, new KindHolder());
    }

    /**
     * Takes the same three values as the next constructor but in (owner, type, data) order.
     * SaveBitmapTask relies on this order to put the activity in owner and the saved path in data.
     */
    public AdsHelper(Object owner, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Argument order here is (data, owner, type). Mixing it up with the constructor above swaps
     * the two fields without a compile error, since both are Object.
     */
    public AdsHelper(Object data, Object owner, int type) {
        this.type = type;
        this.data = data;
        this.owner = owner;
    }

    /**
     * Type 14 parameter builder: the target must be non-null, and data starts as the list that
     * addParam fills and toString prints.
     */
    public AdsHelper(Object target) {
        this.type = 14;
        com.bumptech.glide.Preconditions.checkNotNull(target);
        this.owner = target;
        data = new ArrayList();
    }

    /**
     * Appends a name=value entry, so addParam(3, "size") adds "size=3". It works only on an
     * instance whose data is a List, such as type 14.
     */
    public final void addParam(Object value, String name) {
        List list = (List) this.data;
        list.add(name + "=" + value);
    }

    /**
     * Type 19 keeps the activity in data and the consent manager from the activity's components in
     * owner, which is the pair requestConsentInfoUpdate needs.
     */
    public AdsHelper(Activity activity) {
        this.type = 19;
        data = activity;
        owner = ConsentComponents.from(activity).managerProvider.get();
    }

    /**
     * Starts an asynchronous consent info update for the stored activity and returns at once. The
     * result reaches consentListener through the success wrapper or the failure callback.
     */
    public final void requestConsentInfoUpdate(final TaggedCallback consentListener) {
        Context context = ((Activity) data);
        ArrayList deviceIds = new ArrayList();
        Context appContext = context.getApplicationContext();
        deviceIds.add("TEST-DEVICE-HASHED-ID");
        // The device counts as a test device when it is an emulator or when its hashed id appears
        // in the list above.
        boolean isTestDevice = DeviceInfo.isEmulator() || deviceIds.contains(DeviceInfo.hashedDeviceId(appContext));

        ConsentDebugSettings debugSettings = new ConsentDebugSettings(0);
        debugSettings.testDevice = isTestDevice;
        debugSettings.debugGeography = 0;

        ConsentRequestParams requestParameters = new ConsentRequestParams();
        requestParameters.underAge = false;
        requestParameters.appId = null;
        requestParameters.debugSettings = debugSettings;

        ConsentManager manager = (ConsentManager) owner;
        Activity activity = ((Activity) data);
        ConsentUpdateListener successListener = new ConsentUpdateListener(this, consentListener);
        TaggedCallback failureListener = new TaggedCallback(4, consentListener);
        // The loading flag is set under the manager's lock before the task is queued, so it is
        // already set by the time the task can start.
        synchronized (manager.lock) {
            manager.loading = true;
        }
        RequestLoader loader = manager.loader;
        // The load runs on the loader's executor, not on the calling thread.
        loader.executor.execute(new ConsentLoadTask(loader, activity, requestParameters, successListener, failureListener, 3));
    }

    /**
     * Runs after the interstitial gate. It opens the saved image, whose path is in data, in
     * LargeImageActivity with ads turned off, then finishes the editor activity.
     */
    @Override
    public final void onGatePassed() {
        Intent intent = new Intent(((TextLibTestActivity) owner), LargeImageActivity.class);
        intent.putExtra("iimage", ((String) data));
        intent.putExtra("folder", ((TextLibTestActivity) owner).getString(R.string.directory));
        intent.putExtra("should_show_ads", false);
        intent.putExtra("show_inter_ad", false);
        ((TextLibTestActivity) owner).startActivity(intent);
        ((TextLibTestActivity) owner).finish();
    }

    /**
     * Reports a failed URL load by logging the URL from data together with the error, then
     * completes the owner callback with null instead of a result.
     */
    @Override
    public final void onErrorResponse(RequestError error) {
        String value = error.toString();
        AdLog.w("Failed to load URL: " +((String)data)+ "\n" + value);
        ((UrlLoadCallback) owner).complete(null);
    }

    /**
     * Logs the failure, then posts a message to the page in the holder's web view carrying the
     * query id from data as paw_id and the error text. No result callback is passed to
     * evaluateJavascript.
     */
    public final void onQueryError(String message) {
        AdLog.w("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(message)));
        String s = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", new Object[]{(String)data, message});
        ((QueryInfoHolder) owner).webView.evaluateJavascript(s, null);
    }

    public final void abort() {
        ((DialogHost) owner).controller.getClass();
        throw null;
    }

    /**
     * Type 15 sets up getCachedValue with an empty version cache in data and the shared default
     * checker in owner. The marker argument only selects this overload.
     */
    public AdsHelper(int marker) {
        DefaultAvailability defaultController = DefaultAvailability.instance;
        this.type = 15;
        data = new SparseIntArray();
        owner = defaultController;
    }

    /**
     * Returns the cached availability for the client's minimum version, computing and caching it
     * on a miss. A value of -1 marks a missing entry, so a stored result of -1 is recomputed on
     * every call.
     */
    public final int getCachedValue(Context context, ApiClient client) {
        com.bumptech.glide.Preconditions.checkNotNull(context);
        com.bumptech.glide.Preconditions.checkNotNull(client);
        SparseIntArray cache = (SparseIntArray) data;
        int version = client.minApkVersion();
        int cachedValue = cache.get(version, -1);
        if (cachedValue != -1) {
            return cachedValue;
        }
        // A higher version already known to be available means this one is too
        int result = 0;
        int index = 0;
        while (true) {
            // The loop ends with result -1 when no cached higher version holds 0, which hands the
            // question to the checker. With cache {30:0} and version 25, key 30 is higher and
            // holds 0, so the result stays 0 without a check; with cache {20:0}, the checker
            // decides.
            if (index >= cache.size()) {
                result = -1;
                break;
            }
            int key = cache.keyAt(index);
            if (key > version && cache.get(key) == 0) {
                break;
            }
            index++;
        }
        if (result == -1) {
            result = ((AvailabilityChecker) owner).check(context, version);
        }
        // Every result is cached, including one inferred from a higher version.
        cache.put(version, result);
        return result;
    }

    /**
     * Removes the pending listener held in data from the owner's listener collection.
     */
    @Override
    public final void removeListener(Task task) {
        ((PendingListeners) owner).listeners.remove((PendingListener) data);
    }

    /**
     * Applies window insets to a bottom sheet view. Initial padding from owner is added to the
     * system bar insets, margins follow the system bars, and the behavior from data's handler
     * records the top and bottom insets used for its peek height.
     */
    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        SheetInsetsHandler handler = (SheetInsetsHandler) this.data;
        InitialPadding padding = (InitialPadding) this.owner;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        InsetsImpl impl = insets.impl;
        Insets systemBars = impl.getInsets(7);
        Insets gestures = impl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
        behavior.insetTop = systemBars.top;
        boolean rtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.paddingBottomSystemWindowInsets) {
            // Bottom padding becomes the system window bottom inset plus the initial bottom, and
            // that inset is saved on the behavior; for example, 48 plus 16 gives 64.
            paddingBottom = (behavior.insetBottom = insets.systemWindowBottom()) + bottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // Left padding takes the initial end in RTL and the initial start otherwise, plus the
            // left bar inset; for example, LTR start 16 with a 24 inset gives 40.
            paddingLeft = (rtl ? end : start) + systemBars.left;
        }
        if (behavior.paddingRightSystemWindowInsets) {
            // Mirrors the left case: the initial end in LTR or the initial start in RTL, plus the
            // right bar inset.
            paddingRight = (!rtl ? end : start) + systemBars.right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        // Margins are written only when they differ, and setLayoutParams is called once, only when
        // something changed, which avoids a layout pass for identical insets.
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBars.left) {
            layoutParams.leftMargin = systemBars.left;
            changed = true;
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemBars.right) {
            layoutParams.rightMargin = systemBars.right;
            changed = true;
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding stays as it is; only left, right and bottom follow the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = handler.useGestureInsets;
        if (useGestureInsets) {
            behavior.gestureInsetBottom = gestures.bottom;
        }
        // The peek height is recomputed only when bottom padding insets or gesture insets are in
        // use.
        if (behavior.paddingBottomSystemWindowInsets || useGestureInsets) {
            behavior.updatePeekHeight();
        }
        return insets;
    }

    /**
     * Type 2 returns the string stored by the ResponseInfoSource constructor. Type 14 prints the
     * owner's simple class name with its entries, such as Foo{a=1, b=2}, with no trailing
     * separator.
     */
    @Override
    public final String toString() {
        switch (type) {
            case 2:
                return (String) data;
            case 14: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(owner.getClass().getSimpleName());
                builder.append('{');
                List entries = (List) data;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) entries.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Type 4 pairs the URL that onErrorResponse logs with the callback it completes.
     */
    public AdsHelper(String url, UrlLoadCallback callback) {
        this.type = 4;
        this.data = url;
        this.owner = callback;
    }

    /**
     * Type 16 requires both ratios to be non-null, since the getClass calls throw
     * NullPointerException otherwise.
     */
    public AdsHelper(AspectRatio aspectRatio, AspectRatio aspectRatio2) {
        this.type = 16;
        aspectRatio.getClass();
        aspectRatio2.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.data = aspectRatio;
        this.owner = aspectRatio2;
    }

    /**
     * Type 10 holds the web view holder and the query id used by onQueryError.
     */
    public AdsHelper(QueryInfoHolder holder, String queryId) {
        this.type = 10;
        this.owner = holder;
        this.data = queryId;
    }

    /**
     * Type 13 holds the dialog host in owner and the alert dialog in data.
     */
    public AdsHelper(DialogHost host, AlertDialog alertDialog) {
        this.type = 13;
        this.owner = host;
        this.data = alertDialog;
    }

    /**
     * Type 2 stores the source's description for toString. A RemoteException is logged and leaves
     * data null.
     */
    public AdsHelper(ResponseInfoSource source) {
        this.type = 2;
        this.owner = source;
        String info;
        try {
            info = source.describe();
        } catch (RemoteException e) {
            AdLog.e("", e);
            info = null;
        }
        this.data = info;
    }
}
