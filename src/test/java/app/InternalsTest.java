/*
 * Unit-tests internal helpers under Robolectric, so framework classes such as Binder, Parcel,
 * WebView and the main looper behave for real. Each test drives one area directly: Binder stubs
 * and proxies, the disk cache with its journal and line reader, SettableFuture chaining,
 * per-thread random sources, the roles of AdsHelper, bottom-sheet inset padding and year selection
 * in the calendar. The tests build state by writing public fields instead of going through normal
 * setup, so they depend on those fields keeping their names and meaning.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ads.client.*;
import app.collage.editor.AdsHelper;
import app.diskcache.*;
import app.future.SettableFuture;
import app.ipc.RemoteProxy;
import app.photo.SelectionClickListener;
import app.random.*;
import availability.AvailabilityChecker;
import com.google.android.gms.internal.ads.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.*;
import androidx.core.graphics.Insets;
import http.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutionException;
import layout.InitialPadding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import query.QueryInfoHolder;
import sheet.SheetInsetsHandler;
import support.*;
import wrapper.RemoteObject;

@RunWith(RobolectricTestRunner.class)
public class InternalsTest {
    /**
     * A local Binder registered under the object-wrapper descriptor, so it can travel as a
     * RemoteObject and, within one process, arrive as the same instance.
     */
    static class Obj extends Binder implements RemoteObject {
        Obj() { attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper"); }
        public IBinder asBinder() { return this; }
    }

    /**
     * Starts a request parcel with the interface descriptor token, which stub code checks before
     * it reads any arguments.
     */
    static Parcel token(String d) { Parcel p = Parcel.obtain(); p.writeInterfaceToken(d); return p; }

    @Test public void adsClientStubsProxyAndLiteResponse() throws Exception {
        int[] clicks = {0};
        AdClickListenerStub click = new AdClickListenerStub(() -> clicks[0]++);
        String d = "com.google.android.gms.ads.internal.client.IAdClickListener";
        Parcel reply = Parcel.obtain();
        // Transaction 1 runs the callback once and writes an exception-free reply, which
        // readException accepts without throwing.
        assertTrue(click.transact(1, token(d), reply, 0));
        reply.readException();
        // An unknown code is not handled: transact returns false and the counter stays at 1.
        assertFalse(click.transact(2, token(d), Parcel.obtain(), 0));
        assertEquals(1, clicks[0]);

        OutOfContextTesterImpl tester = new OutOfContextTesterImpl();
        Obj o1 = new Obj();
        // The proxy marshals the name and both wrappers through the tester's binder; the null
        // second wrapper arrives as null, and o1, being local, comes back as the same object.
        new OutOfContextTesterProxy(tester.asBinder()).testOutOfContext("x", o1, null);
        assertEquals("x", tester.name);
        assertSame(o1, tester.first);
        assertNull(tester.second);

        OutOfContextCallbackImpl cb = new OutOfContextCallbackImpl();
        // The callback stub reads two strings after the token, and their order shows in the joined
        // result "ab".
        Parcel p = token(cb.getInterfaceDescriptor()); p.writeString("a"); p.writeString("b");
        assertTrue(cb.transact(1, p, Parcel.obtain(), 0));
        assertEquals("ab", cb.first + cb.second);

        List<Integer> codes = new ArrayList<>();
        AdManagerCallbackAdapter adapter = new AdManagerCallbackAdapter();
        adapter.setOwnerCallback(codes::add);
        // The owner callback is not called at once: the report is posted to the main looper and
        // delivers 1, not the 3 passed in, only once the looper is idled.
        adapter.createLiteSdkResponse().reportLiteVersionError(new RequestParcel(), 3);
        assertTrue(codes.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), codes);
        // The session id must be a string of 1 to 20 decimal digits.
        assertTrue(AdsSession.INSTANCE.sessionId.matches("\\d{1,20}"));
    }

    /**
     * Writes the text as ASCII bytes, so LineReader sees exactly those bytes.
     */
    static File file(String text) throws IOException {
        File f = File.createTempFile("line", ".txt");
        Files.write(f.toPath(), text.getBytes("US-ASCII"));
        return f;
    }

    static String repeat(char c, int n) { char[] a = new char[n]; Arrays.fill(a, c); return new String(a); }

    @Test public void diskCacheFilesLinesAndCleanup() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        // The journal header written later shows both 1s, and 10 acts as the size limit that the
        // 16 bytes of entries below exceed.
        DiskLruCache cache = new DiskLruCache(dir, 1, 1, 10);
        CacheEntry k = new CacheEntry(cache, "k"), m = new CacheEntry(cache, "m");
        // Dirty files are named key.index.tmp inside the cache directory.
        assertEquals(new File(dir, "k.0.tmp"), k.dirtyFiles[0]);
        k.lengths[0] = 8; m.lengths[0] = 8;
        // Each length is written with a leading space, the form that follows the key in a CLEAN
        // journal line.
        assertEquals(" 8", k.formatLengths());
        Files.write(k.cleanFiles[0].toPath(), new byte[8]);
        // Two 8-byte entries make 16, above the limit of 10, so a cleanup must evict; k is put
        // first and is therefore the eldest.
        cache.lruEntries.put("k", k); cache.lruEntries.put("m", m); cache.size = 16;
        new TaskCallable(0, cache).call();
        assertEquals(16, cache.size); // journal closed: nothing done
        // Rebuilding opens a journal, after which the cleanup task can act.
        cache.rebuildJournal();
        new TaskCallable(0, cache).call();
        // Eviction removes the eldest entry k and its clean file, leaves m's 8 bytes, and counts
        // one redundant journal operation.
        assertEquals(Arrays.asList("m"), new ArrayList<>(cache.lruEntries.keySet()));
        assertFalse(k.cleanFiles[0].exists());
        assertEquals(1, cache.redundantOpCount);
        // A redundant count of 2500 is high enough that the next cleanup rewrites the journal and
        // resets the count to 0.
        cache.redundantOpCount = 2500;
        new TaskCallable(0, cache).call();
        assertEquals(0, cache.redundantOpCount);
        // The compacted journal holds only the header lines and one CLEAN record for m with its
        // length.
        assertEquals("libcore.io.DiskLruCache\n1\n1\n1\n\nCLEAN m 8\n",
                new String(Files.readAllBytes(new File(dir, "journal").toPath()), "US-ASCII"));

        // CRLF and LF both end a line, an empty line reads as "", and a 9000-character line still
        // comes back whole.
        LineReader r = new LineReader(new FileInputStream(file("ab\r\n\ncd\n" + repeat('x', 9000) + "\nz")), Util.US_ASCII);
        assertEquals("ab", r.readLine());
        assertEquals("", r.readLine());
        assertEquals("cd", r.readLine());
        assertEquals(9000, r.readLine().length());
        // The last line "z" has no line ending, so it is not returned and readLine throws
        // EOFException.
        assertThrows(EOFException.class, r::readLine);
        // 8191 characters plus CRLF make 8193 bytes: the CR is the 8192nd byte and the LF follows
        // it, yet the line still reads back without the CR.
        r = new LineReader(new FileInputStream(file(repeat('a', 8191) + "\r\n")), Util.US_ASCII);
        assertEquals(repeat('a', 8191), r.readLine());
        r.close();
        // After close, reading throws IOException instead of returning data.
        assertThrows(IOException.class, r::readLine);
    }

    @Test public void settableFutureSetsOnceFollowsAndCancels() throws Exception {
        SettableFuture f = new SettableFuture();
        // Only the first setResult wins; the second returns false and get still gives "a".
        assertTrue(f.setResult("a"));
        assertFalse(f.setResult("b"));
        assertEquals("a", f.get());
        SettableFuture failed = new SettableFuture();
        failed.setException(new IOException("x"));
        // An exception that is set surfaces from get wrapped in ExecutionException, with the
        // original as its cause.
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertEquals("x", e.getCause().getMessage());

        SettableFuture src = new SettableFuture(), g = new SettableFuture();
        // While g follows the pending src it is not done and refuses a direct result; once src
        // completes, g takes its value.
        assertTrue(g.setFuture(src));
        assertFalse(g.isDone());
        assertFalse(g.setResult("z"));
        src.setResult("y");
        assertEquals("y", g.get());

        SettableFuture src2 = new SettableFuture(), h = new SettableFuture();
        h.setFuture(src2);
        // Cancelling the follower also cancels the future it follows.
        h.cancel(true);
        assertTrue(src2.isCancelled());
        SettableFuture src3 = new SettableFuture();
        // A cancelled future refuses a new source and cancels that source instead.
        assertFalse(h.setFuture(src3));
        assertTrue(src3.isCancelled());
    }

    @Test public void randomIsPerThreadAndBoundsDelegate() throws Exception {
        RandomProvider provider = new RandomProvider();
        Random mine = provider.random();
        // random() returns the same Random on repeated calls from one thread and a different one
        // on another thread.
        assertSame(mine, provider.random());
        Random[] other = new Random[1];
        Thread t = new Thread(() -> other[0] = provider.random());
        t.start(); t.join();
        assertNotSame(mine, other[0]);
        // The delegating source spans the whole int range, from MIN_VALUE to MAX_VALUE.
        assertEquals(Integer.MIN_VALUE, new DelegatingSource().lower());
        assertEquals(Integer.MAX_VALUE, RangeSource.delegateInstance.upper());
    }

    @Test public void remoteProxyReturnsReplyOrRethrows() throws Exception {
        // A fake remote: code 3 replies with no exception and the value 42, and any other code
        // replies with an IllegalStateException.
        Binder b = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code == 3) { reply.writeNoException(); reply.writeInt(42); }
                else reply.writeException(new IllegalStateException("bad"));
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(b);
        // transact returns the reply positioned after the exception header, so readInt gets 42; an
        // exception in the reply is rethrown with its message.
        assertEquals(42, proxy.transact(Parcel.obtain(), 3).readInt());
        assertEquals("bad", assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 4)).getMessage());
    }

    /**
     * Builds a response with the given status and optional Cache-Control and Expires headers, plus
     * an optional request cache-control header, then asks AdsHelper.isStorable.
     */
    static boolean storable(int code, String cc, String reqCc, String expires) {
        HttpResponse resp = new HttpResponse(code);
        HttpRequest req = new HttpRequest();
        if (cc != null) resp.headers.put("Cache-Control", cc);
        if (expires != null) resp.headers.put("Expires", expires);
        if (reqCc != null) req.headers.put("cache-control", reqCc);
        return AdsHelper.isStorable(req, resp);
    }

    @Test public void adsHelperRoles() {
        // Status 200 is storable by default, but no-store on either the response or the request
        // forbids storing.
        assertTrue(storable(200, null, null, null));
        assertFalse(storable(200, "no-store", null, null));
        assertFalse(storable(200, null, "no-store", null));
        // A 302 needs an explicit max-age or private directive to be stored, a 307 with an Expires
        // header is storable, and a plain 206 is not.
        assertFalse(storable(302, null, null, null));
        assertTrue(storable(302, "max-age=60", null, null));
        assertTrue(storable(302, "private", null, null));
        assertTrue(storable(307, null, null, "0"));
        assertFalse(storable(206, null, null, null));

        // Wrapped around an object, AdsHelper builds a toString from the simple class name and the
        // added name=value pairs in order, with null printed as null.
        AdsHelper text = new AdsHelper((Object) new ArrayList<>());
        assertEquals("ArrayList{}", text.toString());
        text.addParam(3, "size"); text.addParam(null, "n");
        assertEquals("ArrayList{size=3, n=null}", text.toString());

        // asked[0] counts checker calls, and asked[1] is the answer the checker gives.
        int[] asked = {0, 1};
        AdsHelper avail = new AdsHelper(0);
        avail.owner = (AvailabilityChecker) (c, v) -> { asked[0]++; return asked[1]; };
        // The first lookup for 10 asks the checker and gets 1, and the repeated lookup also
        // returns 1.
        assertEquals(1, avail.getCachedValue(RuntimeEnvironment.getApplication(), () -> 10));
        assertEquals(1, avail.getCachedValue(RuntimeEnvironment.getApplication(), () -> 10));
        ((SparseIntArray) avail.data).put(12, 0);
        // With 0 stored under 12 in the SparseIntArray data, the lookup for 11 returns 0 rather
        // than the checker's 1.
        assertEquals(0, avail.getCachedValue(RuntimeEnvironment.getApplication(), () -> 11));
        asked[1] = -1;
        avail.getCachedValue(RuntimeEnvironment.getApplication(), () -> 20);
        avail.getCachedValue(RuntimeEnvironment.getApplication(), () -> 20);
        // Across five lookups the checker is asked only three times, so some answers come from
        // data rather than from the checker.
        assertEquals(3, asked[0]);

        WebView web = new WebView(RuntimeEnvironment.getApplication());
        QueryInfoHolder holder = new QueryInfoHolder();
        holder.webView = web;
        // A query error is posted to the holder's web view as a window.postMessage script carrying
        // the query id and the error text.
        new AdsHelper(holder, "q1").onQueryError("boom");
        assertEquals("window.postMessage({'paw_id': 'q1', 'error': 'boom'}, '*');", shadowOf(web).getLastEvaluatedJavascript());

        List<String> done = new ArrayList<>();
        // A request error completes the listener with null.
        new AdsHelper("http://a", done::add).onErrorResponse(new RequestError("timeout"));
        assertEquals(Collections.singletonList(null), done);

        PendingListeners owner = new PendingListeners();
        async.PendingListener l = new async.PendingListener() {}, other = new async.PendingListener() {};
        owner.listeners.put(l, 1); owner.listeners.put(other, 2);
        // removeListener drops l from the owner's listener map and leaves other in place.
        new AdsHelper(l, owner, 3).removeListener(new async.Task());
        assertEquals(Collections.singleton(other), owner.listeners.keySet());
    }

    @Test public void insetsPadSheetWithoutStacking() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // The behaviour pads the bottom, left and right from the insets and turns the top inset
        // into a margin.
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = true;
        behavior.paddingRightSystemWindowInsets = behavior.marginTopSystemWindowInsets = true;
        SheetInsetsHandler handler = new SheetInsetsHandler();
        handler.behavior = behavior; handler.useGestureInsets = true;
        InsetsSnapshot insets = new InsetsSnapshot();
        insets.impl = new InsetsImpl();
        // Type 7 carries left 24, top 50, right 10 and bottom 30; type 32 carries only a bottom of
        // 20.
        insets.impl.byType.put(7, Insets.of(24, 50, 10, 30));
        insets.impl.byType.put(32, Insets.of(0, 0, 0, 20));
        // InitialPadding holds the padding the view had before any insets: 16 left, 0 top, 8 right
        // and 4 bottom.
        AdsHelper helper = new AdsHelper(handler, new InitialPadding(16, 0, 8, 4), 0);
        // Applying twice must give the same padding: each pass adds insets to the initial padding,
        // not to the current one, so left stays 16 + 24 = 40 instead of growing to 64.
        helper.onApplyInsets(view, insets);
        assertSame(insets, helper.onApplyInsets(view, insets));
        assertArrayEquals(new int[]{40, 18, 34, 50}, new int[]{view.getPaddingLeft(), view.getPaddingRight(),
                view.getPaddingBottom(), ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin});
        // The behaviour records top 50 and bottom 30 from the type-7 insets, and the gesture
        // bottom 20 from type 32.
        assertArrayEquals(new int[]{50, 30, 20}, new int[]{behavior.insetTop, behavior.insetBottom, behavior.gestureInsetBottom});
    }

    @Test public void yearClickMovesToSameMonthWithinConstraints() {
        MaterialCalendar calendar = new MaterialCalendar();
        calendar.calendarConstraints = new CalendarConstraints();
        calendar.calendarConstraints.start = Month.create(2021, 2);
        calendar.calendarConstraints.end = Month.create(2024, 11);
        calendar.current = Month.create(2023, 6);
        YearGridAdapter adapter = new YearGridAdapter();
        adapter.materialCalendar = calendar;
        // From month 6 of 2023, choosing year 2022 gives month 6 of 2022, which is inside the
        // constraints, and sets selector to 1.
        new SelectionClickListener(adapter, 2022, 1).onClick(null);
        assertEquals(Month.create(2022, 6).firstOfMonth, calendar.current.firstOfMonth);
        assertEquals(1, calendar.selector);
        // 2030 lies past the end month, so current becomes the end month object itself.
        new SelectionClickListener(adapter, 2030, 1).onClick(null);
        assertSame(calendar.calendarConstraints.end, calendar.current);
        calendar.current = Month.create(2023, 0);
        // Month 0 of 2021 comes before the start month 2 of 2021, so current becomes the start
        // object.
        new SelectionClickListener(adapter, 2021, 1).onClick(null);
        assertSame(calendar.calendarConstraints.start, calendar.current);
    }
}
