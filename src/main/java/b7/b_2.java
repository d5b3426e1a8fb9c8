/*
 * Keeps a broadcast receiver registered on the application context only while listeners exist in d
 * or flag f is set. b fans a state out to the listeners. Registration changes only inside c, so c
 * must run after d or f changes. Subclasses implement a.
 */
package b7;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import c4.d_2;

import java.util.HashSet;
import java.util.Set;

import w3.n0_2;

public abstract class b_2<StateT> {
    public final Context c;
    public final IntentFilter b;
    public final Set<a_2<StateT>> d = new HashSet<>();
    public final d_2 a;
    public n0_2 e = null;
    public volatile boolean f = false;

    public b_2(d_2 component, IntentFilter intentFilter, Context context) {
        this.a = component;
        this.b = intentFilter;
        Context applicationContext = context.getApplicationContext();
        this.c = applicationContext != null ? applicationContext : context;
    }

    public abstract void a(Context context, Intent intent);

    public final synchronized void b(StateT state) {
        // Iterating a copy lets a listener change d during the callback without a
        // ConcurrentModificationException.
        for (a_2<StateT> listener : new HashSet<>(this.d)) {
            listener.a(state);
        }
    }

    public final void c() {
        boolean inactive = true;
        if (this.f || !this.d.isEmpty()) {
            inactive = false;
        }
        if (!inactive) {
            // The null check makes repeated calls register only once. Clearing e on unregister
            // lets a later activation register a new receiver.
            if (this.e == null) {
                n0_2 receiver = new n0_2(this);
                this.e = receiver;
                this.c.registerReceiver(receiver, this.b);
            }
        } else if (this.e != null) {
            this.c.unregisterReceiver(this.e);
            this.e = null;
        }
    }
}
