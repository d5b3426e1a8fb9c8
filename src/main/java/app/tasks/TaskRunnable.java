/*
 * Bundles many unrelated short jobs into one Runnable: each constructor fixes a kind code and
 * stores its two arguments in the untyped target and payload fields. run() switches on that code,
 * casts the fields back to the types that constructor accepted and carries out the matching job.
 * All three fields are final, so an instance performs the same branch every time it runs. The
 * casts in a branch succeed only for objects stored by the constructor paired with it. Which
 * argument lands in target and which in payload differs between constructors, and toString()
 * differs from Object's only for kind 24.
 */
package app.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbxu;

import j5.e4_2;
import j5.g4_2;
import j5.o6_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.h2_2;
import app.tasks.m_2;

import ads.core.a21;
import ads.core.a40;
import ads.core.a60;
import ads.core.af2;
import ads.core.b40;
import ads.core.b82;
import ads.core.br0;
import ads.core.c6_2;
import ads.core.d12;
import ads.core.dp0;
import ads.core.dw0;
import ads.core.e10;
import ads.core.e50;
import ads.core.e80;
import ads.core.eg0;
import ads.core.eo1;
import ads.core.eu0;
import ads.core.f70;
import ads.core.fp1;
import ads.core.fu0;
import ads.core.g31;
import ads.core.g62;
import ads.core.gu0;
import ads.core.hj;
import ads.core.hr0;
import ads.core.hu0;
import ads.core.ig;
import ads.core.ij;
import ads.core.il;
import ads.core.kg;
import ads.core.l60;
import ads.core.m6_2;
import ads.core.m92;
import ads.core.mo;
import ads.core.mo1;
import ads.core.mt0;
import ads.core.nb1;
import ads.core.ne1;
import ads.core.no1;
import ads.core.oj;
import ads.core.oo0;
import ads.core.p00;
import ads.core.p60;
import ads.core.p70;
import ads.core.pn0;
import ads.core.qv;
import ads.core.r50;
import ads.core.r60;
import ads.core.r72;
import ads.core.se1;
import ads.core.so1;
import ads.core.su0;
import ads.core.tk1;
import ads.core.to1;
import ads.core.tu0;
import ads.core.u72;
import ads.core.vb1;
import ads.core.wd_2;
import ads.core.wf0;
import ads.core.xf0;
import ads.core.xf1;
import ads.core.xf2;
import ads.core.xi;
import ads.core.y91;
import ads.core.yb1;
import ads.core.yf2;
import ads.core.yg;
import ads.core.zb1;
import ads.core.ze2;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Branch selector for run() and toString(); the constructors assign 0 to 4 and 6 to 29, each
     * value from exactly one constructor, so no constructor yields 5.
     */
    public final int kind;
    /**
     * Declared as Object so one class can carry every kind; the concrete type is known only
     * through kind, and a mismatch would surface as a ClassCastException in run().
     */
    public final Object target;
    /**
     * Second argument slot; some branches leave it unread, for example kind 23, and kind 16 only
     * tests it for null.
     */
    public final Object payload;

    public TaskRunnable(final com.google.android.gms.ads.internal.client.a_2 parent, final v4.a_2 frameLayout) {
        this.kind = 0;
        this.target = parent;
        this.payload = frameLayout;
    }

    public TaskRunnable(final v3.k_2 overlay, final Drawable drawable) {
        this.kind = 1;
        this.target = overlay;
        this.payload = drawable;
    }

    public TaskRunnable(final w3.j_2 request, final to1 executor) {
        this.kind = 2;
        this.target = request;
        this.payload = executor;
    }

    public TaskRunnable(final c4.b_2 collector, final hr0[] array) {
        this.kind = 3;
        this.target = collector;
        this.payload = array;
    }

    public TaskRunnable(final k4.l_2 connection, final IBinder binder) {
        this.kind = 4;
        this.target = connection;
        this.payload = binder;
    }

    /**
     * From here on several constructors store the first argument in payload and the second in
     * target, the reverse of the ones above; run() reads kind 6 with the dispatcher as payload and
     * the request as target.
     */
    public TaskRunnable(final c6_2 dispatcher, final m6_2 request) {
        this.kind = 6;
        this.payload = dispatcher;
        this.target = request;
    }

    /**
     * Kind 28 keeps the delayed object in payload because run() tests and clears its c field and
     * may call b() on it, while the component in target receives w() and u().
     */
    public TaskRunnable(final j5.m_2 delayed, final g4_2 component) {
        this.kind = 28;
        this.payload = delayed;
        this.target = component;
    }

    public TaskRunnable(final kg container, final ig item) {
        this.kind = 7;
        this.payload = container;
        this.target = item;
    }

    /**
     * Kind 8 stores both arguments, but its branch in run() returns without reading either.
     */
    public TaskRunnable(final eg0 eventSource, final wd_2 state) {
        this.kind = 8;
        this.payload = eventSource;
        this.target = state;
    }

    /**
     * For kind 9, run() reads only the payload; the Surface is kept but not used by that branch.
     */
    public TaskRunnable(final eg0 eventSource, final Surface surface) {
        this.kind = 9;
        this.payload = eventSource;
        this.target = surface;
    }

    public TaskRunnable(final oj fetcher, final View view) {
        this.kind = 10;
        this.payload = fetcher;
        this.target = view;
    }

    public TaskRunnable(final il task, final Context context) {
        this.kind = 11;
        this.target = task;
        this.payload = context;
    }

    public TaskRunnable(final zzbxu owner, final AdOverlayInfoParcel adOverlayInfoParcel) {
        this.kind = 12;
        this.payload = owner;
        this.target = adOverlayInfoParcel;
    }

    /**
     * Kind 13 writes the array to the stream with a length prefix and then attempts to close the
     * stream whatever the outcome, so the stream cannot be reused after this task runs.
     */
    public TaskRunnable(final OutputStream outputStream, final byte[] array) {
        this.kind = 13;
        this.target = outputStream;
        this.payload = array;
    }

    public TaskRunnable(final f70 player, final String message) {
        this.kind = 14;
        this.target = player;
        this.payload = message;
    }

    public TaskRunnable(final xf0 scheduler, final Runnable runnable) {
        this.kind = 15;
        this.target = scheduler;
        this.payload = runnable;
    }

    public TaskRunnable(final dp0 controller, final ViewGroup viewGroup) {
        this.kind = 16;
        this.target = controller;
        this.payload = viewGroup;
    }

    public TaskRunnable(final dw0 source, final ze2 receiver) {
        this.kind = 17;
        this.target = source;
        this.payload = receiver;
    }

    /**
     * The string must be JSON holding initializer_settings.config, otherwise run() takes its
     * malformed-response path.
     */
    public TaskRunnable(final fu0 task, final String json) {
        this.kind = 18;
        this.target = task;
        this.payload = json;
    }

    public TaskRunnable(final tu0 inspector, final String redirectUrl) {
        this.kind = 19;
        this.target = inspector;
        this.payload = redirectUrl;
    }

    public TaskRunnable(final g31 listener, final h2_2 status) {
        this.kind = 20;
        this.target = listener;
        this.payload = status;
    }

    public TaskRunnable(final y91 listener, final h2_2 status) {
        this.kind = 21;
        this.target = listener;
        this.payload = status;
    }

    public TaskRunnable(final InputStream inputStream, final ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 22;
        this.target = inputStream;
        this.payload = parcelFileDescriptor;
    }

    /**
     * owner.p is read here, not when run() executes, so the WebView destroyed later is the one
     * held at construction time; a null owner throws NullPointerException immediately, and run()
     * never reads the stored owner for this kind.
     */
    public TaskRunnable(final xf1 owner) {
        this.kind = 23;
        this.payload = owner;
        this.target = owner.p;
    }

    /**
     * run() settles the callback from the future's outcome by calling one of its n or i methods.
     */
    public TaskRunnable(final Future target, final mo1 payload) {
        this.kind = 24;
        this.target = target;
        this.payload = payload;
    }

    /**
     * run() flushes and releases the track, then calls f() on the payload and updates the shared
     * counter on m92 even if release throws.
     */
    public TaskRunnable(final AudioTrack target, final p00 payload) {
        this.kind = 25;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(final xf2 target, final d12 payload) {
        this.kind = 26;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shares its target type with kind 26; the String payload selects kind 27, which reports event
     * code 1019 instead of 1015.
     */
    public TaskRunnable(final xf2 target, final String payload) {
        this.kind = 27;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 29 performs the same two calls on payload.b as the default branch of run().
     */
    public TaskRunnable(final e4_2 payload, final o6_2 target) {
        this.kind = 29;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public String toString() {
        // Only kind 24 gets a custom description; every other kind falls back to Object's class
        // name and hash form.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 24: {
                // Starts a helper named "TaskRunnable", links a new pn0(22) node after the node
                // currently in helper.p, moves helper.p to that node and hangs the callback on it
                // as c, then returns whatever helper.toString() builds from that chain.
                final vb1 helper = new vb1(TaskRunnable.class.getSimpleName());
                final mo1 callback = (mo1) this.payload;
                final pn0 entry = new pn0(22);
                ((pn0) helper.p).n = entry;
                helper.p = entry;
                entry.c = callback;
                return helper.toString();
            }
        }
    }

    @Override
    public void run() {
        // Each case ends with a return, so one job runs per call and nothing falls through to the
        // next case.
        switch (this.kind) {
            default: {
                // Repeats the kind 29 steps: a() on payload.b, then l() with the target.
                final e4_2 owner = (e4_2) this.payload;
                owner.b.a();
                owner.b.l((o6_2) this.target);
                return;
            }
            // Kind 0 converts the payload with v4.b_2.q0 and adds the result to the target's l
            // container; the cast to View fails if q0 returns anything else.
            case 0: {
                ((com.google.android.gms.ads.internal.client.a_2) this.target).l.addView((View) v4.b_2.q0((v4.a_2) this.payload));
                return;
            }
            // Kind 1 sets the drawable as background of the window reached through target.b.b; a
            // null drawable is passed through unchanged.
            case 1: {
                ((v3.k_2) this.target).b.b.getWindow().setBackgroundDrawable((Drawable) this.payload);
                return;
            }
            case 2: {
                final w3.j_2 request = (w3.j_2) this.target;
                final to1 executor = (to1) this.payload;
                // Both branches use the same three request fields a, d and e: when services.m.f
                // returns false, b is called on m with those values on this thread; otherwise a
                // new w3.c_2 with code 5 is handed to the executor instead.
                final t3.p_2 services = t3.p_2.C;
                if (!services.m.f(request.a, request.d, request.e)) {
                    services.m.b(request.a, request.d, request.e);
                } else {
                    executor.execute(new w3.c_2(request, 5));
                }
                return;
            }
            case 3: {
                final c4.b_2 collector = (c4.b_2) this.target;
                Objects.requireNonNull(collector);
                // Only the first array element is used; an empty array throws
                // ArrayIndexOutOfBoundsException, and a null first element queues nothing.
                final hr0 first = ((hr0[]) this.payload)[0];
                if (first != null) {
                    final zb1 queue = collector.r;
                    final so1 future = no1.u(first);
                    // The future made from the element is pushed to the front of queue.a while
                    // holding the queue's monitor, so it sits ahead of entries already there; with
                    // [x, y] queued, the result is [new, x, y].
                    synchronized (queue) {
                        queue.a.addFirst(future);
                    }
                    return;
                }
                return;
            }
            case 4: {
                final k4.l_2 connection = (k4.l_2) this.target;
                final IBinder binder = (IBinder) this.payload;
                // Everything below runs under the connection's monitor, so setting c and a happens
                // atomically with respect to other code locking the same object.
                synchronized (connection) {
                    String message;
                    // With a binder, c is built from it, a becomes 2 and a k4.k_2 with code 1 goes
                    // to the executor in f.c, returning before the failure call; a null binder, or
                    // a RemoteException in the try block, ends in connection.a(0, message), where
                    // an exception's message may itself be null.
                    if (binder != null) {
                        try {
                            connection.c = new androidx.appcompat.widget.d0_2(binder);
                            connection.a = 2;
                            ((ScheduledExecutorService) connection.f.c).execute(new k4.k_2(connection, 1));
                            return;
                        } catch (RemoteException ex) {
                            message = ex.getMessage();
                        }
                    } else {
                        message = "Null service connection";
                    }
                    connection.a(0, message);
                }
                return;
            }
            case 6: {
                // When put() throws InterruptedException, the thread's interrupt flag is set again
                // so code further up the thread can still see it, and the task ends.
                try {
                    ((c6_2) this.payload).c.put((m6_2) this.target);
                    return;
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            case 7: {
                final ig item = (ig) this.target;
                // The item's c reference is cleared first, then every value in container.R0 gets
                // g(); the size is read once before the loop, and an empty R0 makes the loop do
                // nothing.
                if (item.c != null) {
                    item.c = null;
                }
                final kg container = (kg) this.payload;
                final int size = container.R0.size();
                for (int index = 0; index < size; ++index) {
                    ((yg) container.R0.valueAt(index)).g();
                }
                return;
            }
            case 8: {
                // Nothing to do for this kind.
                return;
            }
            case 9: {
                // Only the payload is read: its n field is cast through xi to p70 to reach Q0, and
                // u() is called only when Q0 is non-null; an n that is not a p70 throws
                // ClassCastException.
                final xi listener = (xi) ((eg0) this.payload).n;
                final r60 renderer = ((p70) listener).Q0;
                if (renderer != null) {
                    renderer.u();
                    return;
                }
                return;
            }
            case 10: {
                final oj fetcher = (oj) this.payload;
                final View view = (View) this.target;
                // This check sits before the try block, so a null fetcher throws
                // NullPointerException out of run() instead of being logged below.
                Objects.requireNonNull(fetcher);
                try {
                    // The content object receives eight fetcher fields and is passed with the view
                    // to fetcher.a, then possibly to fetcher.p.a.
                    final hj content = new hj(fetcher.x, fetcher.y, fetcher.L0, fetcher.M0, fetcher.N0, fetcher.O0, fetcher.P0, fetcher.S0);
                    final Context context = t3.p_2.C.f.c();
                    // The tag check needs both a context and a non-empty Q0; without either, every
                    // view proceeds to fetcher.a.
                    if (context != null && !TextUtils.isEmpty(fetcher.Q0)) {
                        final Resources resources = context.getResources();
                        // The tag key is the resource id looked up by name from the configured
                        // mo.Q value, with type "id", in the app's own package.
                        final String tag = (String) view.getTag(resources.getIdentifier((String) m_2.d.c.a(mo.Q), "id", context.getPackageName()));
                        // Views carrying the configured tag are skipped.
                        if (tag != null && tag.equals(fetcher.Q0)) {
                            return;
                        }
                    }
                    // The result's b and c decide queuing: both zero queues nothing, and a
                    // non-zero c always queues. With c zero but b non-zero, content whose k is 0
                    // is dropped; otherwise it is added only if pending.c, checked under
                    // pending.a, does not already contain it. Example: b=2, c=0, k=4 and content
                    // not yet present lead to fetcher.p.a(content).
                    final n0.m_2 result = fetcher.a(view, content);
                    content.b();
                    if (result.b != 0 || result.c != 0) {
                        if (result.c == 0) {
                            if (content.k == 0) {
                                return;
                            }
                            final ij pending = fetcher.p;
                            boolean queued = true;
                            synchronized (pending.a) {
                                if (!pending.c.contains(content)) {
                                    queued = false;
                                }
                            }
                            if (queued) {
                                return;
                            }
                        }
                        fetcher.p.a(content);
                    }
                } catch (Exception ex) {
                    // Any exception from the steps inside the try is logged and reported under
                    // "ContentFetchTask.fetchContent" and does not leave run().
                    r50.e("Exception in fetchContentOnUIThread", ex);
                    final e50 reporter = t3.p_2.C.g;
                    e10.d(reporter.e_4, reporter.f).b(ex, "ContentFetchTask.fetchContent");
                }
                return;
            }
            // Kind 11 passes the stored context to the target's a() and does nothing else.
            case 11: {
                ((il) this.target).a((Context) this.payload);
                return;
            }
            case 12: {
                final q2.b_2 overlays = t3.p_2.C.b;
                // Calls the static d with the owner's a field, the parcel from target and a fixed
                // true.
                q2.b_2.d(((zzbxu) this.payload).a, (AdOverlayInfoParcel) this.target, true);
                return;
            }
            case 13: {
                final OutputStream outputStream = (OutputStream) this.target;
                final byte[] array = (byte[]) this.payload;
                DataOutputStream dataOutputStream = null;
                try {
                    // Frames the data as a four-byte big-endian length followed by the bytes, so a
                    // reader knows how many bytes follow; a 300-byte array becomes 304 bytes on
                    // the stream. A null array throws NullPointerException here, which the
                    // IOException handler does not catch, though the finally block still closes
                    // the stream.
                    dataOutputStream = new DataOutputStream(outputStream);
                    dataOutputStream.writeInt(array.length);
                    dataOutputStream.write(array);
                } catch (IOException ex) {
                    // Write failures are logged and reported under
                    // "LargeParcelTeleporter.pipeData.1" instead of being thrown.
                    r50.e("Error transporting the ad response", ex);
                    final e50 reporter = t3.p_2.C.g;
                    e10.d(reporter.e_4, reporter.f).b(ex, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Close the wrapper if it was created, otherwise the raw stream.
                    if (dataOutputStream == null) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } else {
                        // Closing the DataOutputStream also closes outputStream beneath it, so the
                        // raw stream is never closed twice; close failures are ignored.
                        try {
                            dataOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            case 14: {
                final f70 player = (f70) this.target;
                final String message = (String) this.payload;
                final l60 listener = player.y;
                // With no listener set on the player the message is dropped; otherwise it goes to
                // p60.e with a fixed error label.
                if (listener != null) {
                    ((p60) listener).e("ExoPlayerAdapter error", message);
                    return;
                }
                return;
            }
            case 15: {
                final xf0 scheduler = (xf0) this.target;
                final Runnable runnable = (Runnable) this.payload;
                Objects.requireNonNull(scheduler);
                try {
                    // The runnable is wrapped in v4.b_2 and offered to i4 on scheduler.i; if i4
                    // returns false or throws RemoteException, xf0.j receives the runnable's b
                    // field instead, which needs the runnable to be a wf0 or the cast throws
                    // ClassCastException.
                    if (!scheduler.i.i4(new v4.b_2<>(runnable))) {
                        xf0.j(((wf0) runnable).b);
                    }
                    return;
                } catch (RemoteException ex) {
                    xf0.j(((wf0) runnable).b);
                    return;
                }
            }
            case 16: {
                final dp0 controller = (dp0) this.target;
                // Only whether a view group was supplied matters here; the group itself is not
                // read.
                final boolean hasContainer = this.payload != null;
                final oo0 nativeAd = controller.d;
                // Nothing happens unless j() is non-null. An h() of 1 or 2 sends that number as
                // text in one m0 call, an h() of 6 sends "2" and then "1" in two calls, and any
                // other value sends nothing. Example: h()=6 with a view group yields m0(f, "2",
                // true) then m0(f, "1", true).
                if (nativeAd.j() != null) {
                    if (nativeAd.h() != 2 && nativeAd.h() != 1) {
                        if (nativeAd.h() != 6) {
                            return;
                        }
                        controller.a.m0(controller.b.f, "2", hasContainer);
                        controller.a.m0(controller.b.f, "1", hasContainer);
                    } else {
                        controller.a.m0(controller.b.f, String.valueOf(nativeAd.h()), hasContainer);
                    }
                }
                return;
            }
            case 17: {
                final dw0 source = (dw0) this.target;
                final ze2 receiver = (ze2) this.payload;
                // Reads an int from the source and hands it, with the receiver's a field, to
                // af2.b.
                final int value = source.a();
                af2.b(receiver.a, value);
                return;
            }
            case 18: {
                final fu0 task = (fu0) this.target;
                final String json = (String) this.payload;
                final hu0 adapterInitializer = task.b;
                // The outer span is started before parsing and later goes either into the
                // completion u_2 or, on malformed JSON, gets L(false) and is handed through i() to
                // the status listener.
                final ne1 span = com.google.android.gms.internal.ads.i2_2.e(adapterInitializer.f, 5);
                span.d();
                try {
                    final ArrayList list = new ArrayList();
                    // The adapter names are the keys of initializer_settings.config; a missing or
                    // non-object value at either level throws JSONException and jumps to the
                    // malformed-response path below.
                    final JSONObject jsonObject = new JSONObject(json).getJSONObject("initializer_settings").getJSONObject("config");
                    final Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        final String adapterName = keys.next();
                        final ne1 adapterSpan = com.google.android.gms.internal.ads.i2_2.e(adapterInitializer.f, 5);
                        adapterSpan.d();
                        adapterSpan.K(adapterName);
                        // Each adapter gets its own span, lock and a60 result; the result is
                        // wrapped by no1.y with a time value in seconds from mo.t1 on executor k,
                        // and that wrapped future joins the list combined after the loop.
                        final Object lock = new Object();
                        final a60 result = new a60();
                        final so1 timeout = no1.y(result, (Long) m_2.d.c.a(mo.t1), TimeUnit.SECONDS, adapterInitializer.k);
                        // Before the adapter is created, its name is recorded with l.b and passed
                        // to o.O0 inside a b40 with code 3, and one start time is taken so eu0 and
                        // gu0 share the same value.
                        adapterInitializer.l.b(adapterName);
                        adapterInitializer.o.O0(new b40(adapterName, 3));
                        final long startTime = t3.p_2.C.j.b();
                        timeout.d(new eu0(adapterInitializer, lock, result, adapterName, startTime, adapterSpan), adapterInitializer.i);
                        list.add(timeout);
                        // The gu0 listener receives the same lock, result, name, start time and
                        // span as the eu0 attached to the future, so both work on the same
                        // per-adapter objects.
                        final gu0 listener = new gu0(adapterInitializer, lock, adapterName, startTime, adapterSpan, result);
                        // The adapter's optional "data" array becomes a list of qv entries: format
                        // defaults to "" and every key of the inner data object is copied into a
                        // Bundle as a string. Example: {"format":"banner","data":{"n":1}} gives
                        // qv("banner", bundle with n="1"). A JSONException stops this parsing
                        // silently, keeping entries parsed before it.
                        final JSONObject optJSONObject = jsonObject.optJSONObject(adapterName);
                        final ArrayList list2 = new ArrayList();
                        if (optJSONObject != null) {
                            try {
                                final JSONArray jsonArray = optJSONObject.getJSONArray("data");
                                for (int index = 0; index < jsonArray.length(); ++index) {
                                    final JSONObject jsonObject2 = jsonArray.getJSONObject(index);
                                    final String optString = jsonObject2.optString("format", "");
                                    final JSONObject optJSONObject2 = jsonObject2.optJSONObject("data");
                                    final Bundle bundle = new Bundle();
                                    if (optJSONObject2 != null) {
                                        final Iterator<String> keys2 = optJSONObject2.keys();
                                        while (keys2.hasNext()) {
                                            final String key = keys2.next();
                                            bundle.putString(key, optJSONObject2.optString(key, ""));
                                        }
                                    }
                                    list2.add(new qv(optString, bundle));
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        // e is called with false, "" and 0 for this adapter before creation is
                        // attempted.
                        adapterInitializer.e(adapterName, false, "", 0);
                        try {
                            // Creation uses an empty JSONObject; on success the e80 job runs on
                            // executor j with the adapter, listener and parsed entries. If
                            // creation throws nb1, the listener's M gets a fixed failure message,
                            // a RemoteException from that call is only logged, and the loop moves
                            // on to the next adapter.
                            final yb1 adapter = adapterInitializer.h.c(adapterName, new JSONObject());
                            adapterInitializer.j.execute(new e80(adapterInitializer, adapter, listener, list2, adapterName));
                        } catch (nb1 ex) {
                            try {
                                listener.M("Failed to create Adapter.");
                            } catch (RemoteException remoteException) {
                                r50.e("", remoteException);
                            }
                        }
                    }
                    final tk1 defaults = com.google.android.gms.internal.ads.k0_2.c;
                    // The per-adapter futures are combined and an eo1 is built over them with
                    // executor i and the completion u_2; an empty config leaves the list empty and
                    // no adapter work is started.
                    final com.google.android.gms.internal.ads.k0_2 futures = com.google.android.gms.internal.ads.k0_2.q(list);
                    final c4.u_2 completion = new c4.u_2(adapterInitializer, span);
                    new eo1(futures, false, adapterInitializer.i, completion);
                } catch (JSONException ex) {
                    // A malformed response is logged, o.O0 gets an a40, and when flag F1 is on and
                    // H6 is off an entry with action "aaia" and reason "MalformedJson" is added to
                    // tracker.b while holding the tracker's monitor.
                    w3.r0_2.l("Malformed CLD response", ex);
                    adapterInitializer.o.O0(new a40());
                    final mt0 tracker = adapterInitializer.l;
                    synchronized (tracker) {
                        if ((Boolean) m_2.d.c.a(mo.F1)) {
                            if (!(Boolean) m_2.d.c.a(mo.H6)) {
                                final HashMap map = (HashMap) tracker.e();
                                map.put("action", "aaia");
                                map.put("aair", "MalformedJson");
                                tracker.b.add(map);
                            }
                        }
                    }
                    // The error then goes to e.c and is reported under
                    // "AdapterInitializer.updateAdapterStatus", and the outer span is marked with
                    // L(false) before its i() value reaches the status listener.
                    adapterInitializer.e.c(ex);
                    final e50 reporter = t3.p_2.C.g;
                    e10.d(reporter.e_4, reporter.f).b(ex, "AdapterInitializer.updateAdapterStatus");
                    final se1 statusListener = adapterInitializer.p;
                    span.L(false);
                    statusListener.b(span.i());
                }
                return;
            }
            case 19: {
                final tu0 inspector = (tu0) this.target;
                final String redirectUrl = (String) this.payload;
                final su0 state = inspector.n;
                final JSONObject info;
                // Every read of state, including the reset of l, happens while holding its
                // monitor.
                synchronized (state) {
                    info = new JSONObject();
                    try {
                        info.put("platform", "ANDROID");
                        info.put("sdkVersion", state.h);
                        info.put("internalSdkVersion", state.g);
                        info.put("osVersion", Build.VERSION.RELEASE);
                        info.put("adapters", state.d.a());
                        final t3.p_2 services = t3.p_2.C;
                        // n is compared with j.a() divided by 1000; once that quotient exceeds n,
                        // stored network extras are replaced by "{}" before being written.
                        // Example: n=1000 and a()=1005000 give 1005 > 1000, so "{}" is sent.
                        if (state.n < services.j.a() / 1000L) {
                            state.l = "{}";
                        }
                        info.put("networkExtras", state.l);
                        info.put("adSlots", state.g());
                        info.put("appInfo", state.e.a());
                        // Non-empty cld text is parsed into an object; text that is not valid JSON
                        // throws, and the handler below leaves info holding only the keys added
                        // before that point.
                        final String cld = ((w3.u0_2) services.g.c()).e().e;
                        if (!TextUtils.isEmpty(cld)) {
                            info.put("cld", new JSONObject(cld));
                        }
                        // Policy-violation data is logged and added only when flag j7 is on and m
                        // is non-empty; openAction and gesture are added only when flag i7 is on.
                        if ((Boolean) m_2.d.c.a(mo.j7) && !TextUtils.isEmpty(state.m)) {
                            r50.b("Policy violation data: " + state.m);
                            info.put("policyViolations", new JSONObject(state.m));
                        }
                        if ((Boolean) m_2.d.c.a(mo.i7)) {
                            info.put("openAction", state.s);
                            info.put("gesture", state.o);
                        }
                    } catch (JSONException ex) {
                        t3.p_2.C.g.f(ex, "Inspector.toJson");
                        r50.h("Ad inspector encountered an error", ex);
                    }
                }
                // The redirect URL is added after the lock is released and only when non-empty; a
                // JSONException from it is ignored.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    try {
                        info.put("redirectUrl", redirectUrl);
                    } catch (JSONException ignored) {
                    }
                }
                // info is sent as a string under "window.inspectorInfo" in every case, even when
                // building it stopped part way.
                inspector.p.B("window.inspectorInfo", info.toString());
                return;
            }
            // Forwards the status to q() on target.r.d.c.
            case 20: {
                ((g31) this.target).r.d.c.q((h2_2) this.payload);
                return;
            }
            // Forwards the status to q() on target.r.e.
            case 21: {
                ((y91) this.target).r.e.q((h2_2) this.payload);
                return;
            }
            case 22: {
                final InputStream inputStream = (InputStream) this.target;
                final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
                try {
                    try {
                        // Bytes are copied into an AutoCloseOutputStream, which closes the
                        // descriptor when the stream closes. If copying fails, the output is
                        // closed and any close failure is passed with the original to p.a_2.d
                        // before rethrowing; the outer handler then closes the input the same way.
                        // Only IOException is swallowed at the end, so other throwables leave
                        // run().
                        final OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
                        try {
                            s4.i_2.a(inputStream, outputStream, false, 1024);
                        } catch (Throwable copyError) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                p.a_2.d(copyError, closeError);
                            }
                            throw copyError;
                        }
                        outputStream.close();
                    } catch (Throwable streamError) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                p.a_2.d(streamError, closeError);
                            }
                        }
                        throw streamError;
                    }
                    inputStream.close();
                } catch (IOException ignored) {
                }
                return;
            }
            // Destroys the WebView captured by the constructor, whatever owner.p holds now.
            case 23: {
                ((WebView) this.target).destroy();
                return;
            }
            case 24: {
                final Future future = (Future) this.target;
                Throwable failure;
                // A failure exposed by fp1.a() is delivered directly, without reading the future's
                // value.
                if (future instanceof fp1 && (failure = ((fp1) future).a()) != null) {
                    ((mo1) this.payload).n(failure);
                    return;
                }
                final Object value;
                try {
                    // no1.z yields the value; an ExecutionException is unwrapped so n gets its
                    // cause, RuntimeException and Error go to n unchanged, and only success
                    // reaches i(value). Example: an ExecutionException whose cause is an
                    // IOException leads to n(IOException).
                    value = no1.z(future);
                } catch (ExecutionException ex) {
                    ((mo1) this.payload).n(ex.getCause());
                    return;
                } catch (RuntimeException | Error ex) {
                    ((mo1) this.payload).n(ex);
                    return;
                }
                ((mo1) this.payload).i(value);
                return;
            }
            case 26: {
                final xf2 source = (xf2) this.target;
                final d12 event = (d12) this.payload;
                final yf2 owner = source.b;
                final int sdkInt = a21.a;
                final g62 player = (g62) owner;
                final com.google.android.gms.internal.ads.a2_2 core = player.b;
                final int sentinel = com.google.android.gms.internal.ads.a2_2.Y;
                // Fails with NullPointerException if player.b is null, before the collector is
                // read from it.
                Objects.requireNonNull(core);
                final com.google.android.gms.internal.ads.b2_2 collector = (com.google.android.gms.internal.ads.b2_2) player.b.p;
                // The event time is stored in r under code 1015, then the b82 callback is
                // registered for that code with listeners.b, and listeners.a() is called last.
                final r72 eventTime = collector.m();
                final b82 callback = new b82(eventTime, event, 0);
                collector.r.put(1015, eventTime);
                final br0 listeners = collector.x;
                listeners.b(1015, callback);
                listeners.a();
                return;
            }
            case 27: {
                final xf2 source = (xf2) this.target;
                final String message = (String) this.payload;
                final yf2 owner = source.b;
                final int sdkInt = a21.a;
                final com.google.android.gms.internal.ads.b2_2 collector = (com.google.android.gms.internal.ads.b2_2) ((g62) owner).b.p;
                final r72 eventTime = collector.m();
                final u72 callback = new u72(eventTime, message, 0);
                // Code 1019 keys both the entry in r and the listeners.b call, in the same order
                // as the kind 26 branch.
                collector.r.put(1019, eventTime);
                final br0 listeners = collector.x;
                listeners.b(1019, callback);
                listeners.a();
                return;
            }
            // w() runs on the target first, whichever path follows.
            case 28: {
                ((g4_2) this.target).w();
                // When w3.e0_2.e() is true, this same runnable is passed to n on target.u() and
                // nothing else is done now. Otherwise the delayed object's c is read, then zeroed,
                // and b() is called only if it was non-zero; c=500 leads to c=0 and one b() call,
                // while c=0 leads to no call.
                if (!w3.e0_2.e()) {
                    final boolean pending = ((j5.m_2) this.payload).c != 0L;
                    ((j5.m_2) this.payload).c = 0L;
                    if (pending) {
                        ((j5.m_2) this.payload).b();
                    }
                    return;
                }
                ((g4_2) this.target).u().n(this);
                return;
            }
            // Calls a() on payload.b and then l() with the target, in that order.
            case 29: {
                ((e4_2) this.payload).b.a();
                ((e4_2) this.payload).b.l((o6_2) this.target);
                return;
            }
            case 25: {
                final AudioTrack audioTrack = (AudioTrack) this.target;
                final p00 released = (p00) this.payload;
                try {
                    // Flush comes before release; the finally block runs even if either throws.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // f() on the payload and the counter decrement happen in every outcome, so W
                    // is decremented once per run of this kind even when flush or release throws.
                    released.f();
                    synchronized (m92.U) {
                        // The shared executor is shut down once no releases remain.
                        if (--m92.W == 0) {
                            // Example: with W at 2, this run leaves 1 and the executor stays; the
                            // next run brings W to 0, shuts V down and clears it, all while
                            // holding m92.U.
                            m92.V.shutdown();
                            m92.V = null;
                        }
                    }
                }
                return;
            }
        }
    }
}
