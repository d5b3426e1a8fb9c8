package com.alvoTia;

import android.util.Log;

import androidx.appcompat.widget.p_2;

import com.advertisment.AppOpenManager;

import app.ads.interstitial.BillingManager;

import app.di.BaseApplication;

import ea.e_2;
import ea.f_2;

import f.i_2;

import g7.d_2;

import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

import startup.PackageStartupTask;

import ta.c_2;
import ta.d1_2;
import ta.h0_2;
import ta.l0_2;
import ta.n1_2;
import ta.t0_2;
import ta.t_2;
import ta.y_2;

import utils.PrefStore;

public final class MyApplication extends BaseApplication {
    public PrefStore pref;

    public MyApplication() {
        new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Night mode preference is applied before any UI starts; default is off.
        if (pref.getBoolean("NIGHT_MODE", false)) {
            i_2.z(2);
        } else {
            i_2.z(1);
        }
        // Initialization failures here are logged and swallowed so the app still starts.
        try {
            d_2.e(this);
            p_2.d(this);
        } catch (Exception e) {
            Log.i("Logs", "Mobile Ads Initialization " + e.getMessage());
        }
        new AppOpenManager(this);
        new BillingManager(this);
        String packageName = getApplicationContext().getPackageName();
        try {
            // Runs the startup task on an event loop of the current thread and blocks until it completes.
            PackageStartupTask startupTask = new PackageStartupTask(this, packageName, null);
            Thread thread = Thread.currentThread();
            e_2.a_2 key = e_2.a_2.b;
            l0_2 eventLoop = n1_2.a();
            y_2 dispatcher = h0_2.a;
            // The dispatcher is added only when the event loop is not itself the dispatcher and
            // its context lacks the key element.
            f_2 context = eventLoop != dispatcher && eventLoop.get(key) == null ? eventLoop.plus(dispatcher) : eventLoop;
            c_2 coroutine = new c_2<>(context, thread, eventLoop);
            coroutine.M(1, coroutine, startupTask);
            l0_2 loop = coroutine.p;
            if (loop != null) {
                // Registers this blocking caller with the event loop before processing events;
                // r0(false) in the finally undoes it.
                loop.u0(false);
            }
            try {
                while (true) {
                    // An interrupt cancels the coroutine and propagates InterruptedException, so
                    // onCreate does not keep blocking.
                    if (Thread.interrupted()) {
                        InterruptedException interrupted = new InterruptedException();
                        coroutine.e(interrupted);
                        throw interrupted;
                    }
                    l0_2 current = coroutine.p;
                    // No loop means park indefinitely until unparked; otherwise w0 gives the time
                    // until the next pending event.
                    long parkNanos = current == null ? Long.MAX_VALUE : current.w0();
                    // The loop ends once the coroutine state is no longer t0_2, that is, once it
                    // has completed.
                    if (!(coroutine.s() instanceof t0_2)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                }
            } finally {
                l0_2 current = coroutine.p;
                if (current != null) {
                    current.r0(false);
                }
            }
            Object state = d1_2.a(coroutine.s());
            t_2 failure = null;
            if (state instanceof t_2) {
                failure = (t_2) state;
            }
            if (failure != null) {
                // A failed startup task makes onCreate throw the original cause.
                throw failure.a;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without wrapping, keeping the original type.
            throw sneakyThrow(thrown);
        }
        new z.d_2(1).a();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
