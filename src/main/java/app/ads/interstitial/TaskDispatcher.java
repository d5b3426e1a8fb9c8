/*
 * Packs many small callbacks into one class. Each instance holds an integer kind and a target
 * object, and every interface method switches on kind to decide how to cast target and what work
 * to run. The branches post a gzip-compressed JSON batch over HTTP and read back a number, group
 * cursor rows into sets, and finish crashlytics, remote config and messaging task results. Others
 * cancel a future or count down a latch on completion, run scheduler work, store a deferred native
 * component and drive a drag gesture from touch events. Checked exceptions from any branch pass
 * out unwrapped through sneakyThrow.
 */
package app.ads.interstitial;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;


import b3.o_2;
import b3.s_2;


import j3.q_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

import p8.k0_2;
import p8.m0_2;
import p8.r_2;

import r7.i0_2;
import r7.z_2;


public final class TaskDispatcher implements k3.b_2.a_2, q_2.b_2, j8.a_2.a_3, n5.a_2, n5.d_2, n5.h_2 {

    /**
     * Set by the constructor used, except the s8.a_2 constructor, which takes it from the caller.
     * Each method checks only the kinds it expects and sends every other value to its default
     * branch.
     */
    public final int kind;

    /**
     * Each branch casts this to the type it needs, so a kind paired with a target of another type
     * fails with ClassCastException when called.
     */
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        try {
            // Only kind 1 is named here; any other kind reads target as a Map and obj as a Cursor.
            switch (this.kind) {
                case 1: {
                    a3.b_2 backend = (a3.b_2) this.target;
                    a3.b_2.a_2 request = (a3.b_2.a_2) obj;
                    g3.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection openConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's g field.
                    openConnection.setConnectTimeout(30000);
                    openConnection.setReadTimeout(backend.g);
                    openConnection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 response is returned
                    // below carrying the Location header as a URL.
                    openConnection.setInstanceFollowRedirects(false);
                    openConnection.setRequestMethod("POST");
                    openConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.8"}));
                    openConnection.setRequestProperty("Content-Encoding", "gzip");
                    openConnection.setRequestProperty("Content-Type", "application/json");
                    openConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        openConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the GZIPOutputStream at the end of this block writes the gzip
                    // trailer, so the body is complete before getResponseCode is read.
                    try (OutputStream outputStream = openConnection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        c8.a_2 eventEncoder = backend.a;
                        o_2 payload = request.b;
                        ((e8.d_2) eventEncoder).a(payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        g3.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new a3.b_2.b_3(500, null, 0L);
                    } catch (c8.c_2 | IOException e) {
                        g3.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new a3.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = openConnection.getResponseCode();
                    g3.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
                    g3.a_2.a("CctTransportBackend", "Content-Type: %s", openConnection.getHeaderField("Content-Type"));
                    g3.a_2.a("CctTransportBackend", "Content-Encoding: %s", openConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new a3.b_2.b_3(responseCode, new URL(openConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other status that is not 200, such as 404 or 503, comes back with its
                    // code, no URL and 0.
                    if (responseCode != 200) {
                        return new a3.b_2.b_3(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = openConnection.getInputStream()) {
                        InputStream responseStream;
                        // The response is gunzipped only when the server labels it gzip; otherwise
                        // the raw stream is parsed.
                        if ("gzip".equals(openConnection.getHeaderField("Content-Encoding"))) {
                            responseStream = new GZIPInputStream(inputStream);
                        } else {
                            responseStream = inputStream;
                        }
                        long parsedValue;
                        try {
                            // The body is parsed by s_2.a, and the a field of the resulting b3.m_2
                            // becomes the third value of the 200 result.
                            parsedValue = ((b3.m_2) s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                        } catch (Throwable error) {
                            try {
                                responseStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        responseStream.close();
                        return new a3.b_2.b_3(responseCode, null, parsedValue);
                    }
                }
                // Maps each row id in column 0 to a set of entries built from columns 1 and 2,
                // adding to the existing set when an id repeats. For rows (5,x,y), (5,u,v) and
                // (7,p,q), key 5 gains two entries and key 7 one. An empty cursor leaves the map
                // unchanged, and the method returns null because results go into the map.
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long rowId = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(rowId));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(rowId), set);
                        }
                        set.add(new q_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable unchanged, so checked IOExceptions reach the caller
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final n5.i_2 b(Object obj) {
        // Kind 19 ignores the Void input and returns the task from the target's a(). Any other
        // kind passes target, read as a remote config a_2.a_3, to n5.l_2.e.
        if (this.kind == 19) {
            Void it = (Void) obj;
            return ((s8.a_2) this.target).a();
        }
        return n5.l_2.e((com.google.firebase.remoteconfig.internal.a_2.a_3) this.target);
    }

    @Override
    public final Object c(n5.i_2 task) {
        try {
            switch (this.kind) {
                case 10:
                    // On success the report's file is deleted and true is returned even if
                    // deletion fails. On failure the task's exception is logged and false is
                    // returned.
                    if (task.q()) {
                        z_2 report = (z_2) task.m();
                        o7.d_2 logger = o7.d_2.a;
                        logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                        File file = report.b();
                        if (file.delete()) {
                            logger.b("Deleted report file: " + file.getPath());
                        } else {
                            logger.e("Crashlytics could not delete report file: " + file.getPath());
                        }
                        return true;
                    }
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l());
                    return false;
                // Counts the latch down whatever the task's outcome, so a waiting thread is
                // released on failure too.
                case 11:
                    ((CountDownLatch) this.target).countDown();
                    return null;
                case 20: {
                    boolean success = false;
                    s8.a_2 config = (s8.a_2) this.target;
                    Objects.requireNonNull(config);
                    // A failed task returns false with no side effects. On success, c is reset to
                    // n5.l_2.e(null) and the storage file is deleted, each under that object's own
                    // lock. The result's d array is then passed through s8.a_2.e to config.b when
                    // b is present.
                    if (task.q()) {
                        t8.b_2 activatedCache = config.d;
                        synchronized (activatedCache) {
                            activatedCache.c = n5.l_2.e(null);
                        }
                        t8.e_2 storage = activatedCache.b;
                        synchronized (storage) {
                            storage.a.deleteFile(storage.b);
                        }
                        if (task.m() != null) {
                            JSONArray jSONArray = ((t8.c_2) task.m()).d;
                            if (config.b != null) {
                                // JSON and update errors are logged and not rethrown, so the
                                // method still returns true when this step fails.
                                try {
                                    config.b.c(s8.a_2.e(jSONArray));
                                } catch (JSONException e) {
                                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                                } catch (h7.a_2 e2) {
                                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", (Throwable) e2);
                                }
                            }
                        } else {
                            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        }
                        success = true;
                    }
                    return success;
                }
                // A registration_id value is returned first, then unregistered. Otherwise an error
                // of RST becomes INSTANCE_ID_RESET and any other error text becomes the exception
                // message. A bundle with none of these, or no bundle, gives SERVICE_NOT_AVAILABLE.
                default:
                    Bundle bundle = (Bundle) task.n(IOException.class);
                    if (bundle != null) {
                        String string = bundle.getString("registration_id");
                        if (string == null) {
                            string = bundle.getString("unregistered");
                        }
                        if (string != null) {
                            return string;
                        }
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // The new Throwable is passed only so the log records the calling stack.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void k(n5.i_2 task) {
        // Each branch acts on target without reading the task's result.
        switch (this.kind) {
            case 13:
                k0_2.b((Intent) this.target);
                return;
            case 14:
                m0_2.a_2 tokenCallback = (m0_2.a_2) this.target;
                tokenCallback.b();
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Kinds 2, 3 and 4 delegate to the target; every other kind reads target as an i3.j_2.
        switch (this.kind) {
            case 2:
                return ((j3.d_2) this.target).g();
            case 3:
                ((i3.h_2) this.target).i.f();
                return null;
            case 4:
                return ((j3.c_2) this.target).j();
            default:
                i3.j_2 jobScheduler = (i3.j_2) this.target;
                // Each task from b.t() is passed to c.b with a second argument of 1, one call per
                // task; an empty collection makes no calls.
                for (c3.r_2 task : jobScheduler.b.t()) {
                    jobScheduler.c.b(task, 1);
                }
                return null;
        }
    }

    @Override
    public final void d(j8.b_2 deferred) {
        o7.b_2 crashlyticsNativeHolder = (o7.b_2) this.target;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The deferred's value is read and stored through b.set.
        crashlyticsNativeHolder.b.set((o7.a_2) deferred.get());
    }

    /** Kinds 19 (SuccessContinuation: activate) and 20 (activate's continuation) of Remote Config. */
    public TaskDispatcher(s8.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskDispatcher(a3.b_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskDispatcher(Intent target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 17 serves handleDragTouch, which reads target as d9.f_2 without checking kind.
     */
    public TaskDispatcher(d9.f_2 target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskDispatcher(i3.h_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskDispatcher(i3.j_2 target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskDispatcher(j3.c_2 target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskDispatcher(j3.d_2 target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 8 reaches the Map branch of apply through its default case.
     */
    public TaskDispatcher(Map target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskDispatcher(CountDownLatch target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskDispatcher(ScheduledFuture target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 9 serves d, which does not check kind.
     */
    public TaskDispatcher(o7.b_2 target) {
        this.kind = 9;
        this.target = target;
    }

    public TaskDispatcher(m0_2.a_2 target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskDispatcher(r_2 target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskDispatcher(i0_2 target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Handles one touch event for a d9.f_2 target and returns that target's t after processing.
     * When m is false the event is ignored and false is returned.
     */
    public boolean handleDragTouch(Object obj) {
        d9.f_2 dragController = (d9.f_2) this.target;
        MotionEvent motionEvent = (MotionEvent) obj;
        boolean handled = false;
        if (dragController.m) {
            float rawX = motionEvent.getX();
            float rawY = motionEvent.getY();
            Rect bounds = dragController.a();
            // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel; up and cancel
            // both call i(false).
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        // A drag can also start on move when t is false, d(j, o, p) holds for the
                        // down point, and the vertical distance from p exceeds b. With b at 10 and
                        // a down at y 200, a move to 215 starts it, while one to 205 does not.
                        if (!dragController.t && dragController.d(dragController.j, dragController.o, dragController.p) && Math.abs(rawY - dragController.p) > ((float) dragController.b)) {
                            if (dragController.d(dragController.k, dragController.o, dragController.p)) {
                                // When d(k, o, p) holds, the anchor r_3 takes the previous event's
                                // y from q and s takes n.
                                dragController.r_3 = dragController.q;
                                dragController.s = dragController.n;
                            } else {
                                // Otherwise s centres i on the touch: with y 300, bounds.top 100
                                // and i 40, s = 300 - 100 - 20 = 180.
                                dragController.r_3 = rawY;
                                float offsetY = rawY - ((float) bounds.top);
                                float halfSize = dragController.i / 2.0f;
                                dragController.s = (int) (offsetY - halfSize);
                                dragController.h(dragController.s);
                            }
                            dragController.i(true);
                        }
                        if (dragController.t) {
                            // Adds the y travelled since the anchor r_3 to s: with s 180, r_3 300
                            // and y 340, h receives 220. Neither s nor r_3 changes here, so each
                            // move measures from the same anchor.
                            dragController.h(dragController.s + ((int) (rawY - dragController.r_3)));
                        }
                    } else if (action == 3) {
                        dragController.i(false);
                    }
                } else {
                    dragController.i(false);
                }
            } else {
                dragController.o = rawX;
                dragController.p = rawY;
                // On down the point is stored in o and p, and only a j with alpha above 0 can be
                // hit.
                if (dragController.j.getAlpha() > 0.0f) {
                    View sectionView = dragController.j;
                    int scrollX = dragController.c.getScrollX();
                    int scrollY = dragController.c.getScrollY();
                    // Tests the point against j's edges shifted by c's scroll offsets, with left
                    // and top inclusive and right and bottom exclusive.
                    if (rawX >= ((float) (sectionView.getLeft() - scrollX)) && rawX < ((float) (sectionView.getRight() - scrollX)) && rawY >= ((float) (sectionView.getTop() - scrollY)) && rawY < ((float) (sectionView.getBottom() - scrollY))) {
                        handled = true;
                    }
                    if (handled) {
                        dragController.r_3 = rawY;
                        if (dragController.d(dragController.k, rawX, rawY)) {
                            dragController.s = dragController.n;
                        } else {
                            // Same centring as the move branch: s is y minus bounds.top minus half
                            // of i.
                            float offsetY = rawY - ((float) bounds.top);
                            float size = dragController.i;
                            dragController.s = (int) (offsetY - size / 2.0f);
                            dragController.h(dragController.s);
                        }
                        dragController.i(true);
                    }
                }
            }
            // q keeps this event's y for the next move. The result is replaced by t, so the hit
            // test above only decides whether the down branch sets up a drag.
            dragController.q = rawY;
            handled = dragController.t;
        }
        return handled;
    }

    // Rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // throwable leaves as is. Callers write throw sneakyThrow(...) only to satisfy the
        // compiler, since the method never returns.
        throw (T) thrown;
    }
}
