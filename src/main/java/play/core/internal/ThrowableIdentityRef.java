/*
 * Weak reference to a Throwable that compares by object identity rather than by equals, so it can
 * serve as a map key and be queued once its Throwable is collected.
 */
package play.core.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Wrapper that prevent utilization of equals/hashCode method of underlying values. */
public final class ThrowableIdentityRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableIdentityRef(Throwable value, ReferenceQueue<Throwable> queue) {
        super(value, queue);
        // The hash is taken at construction, so it stays stable after the referent is cleared.
        this.identityHash = System.identityHashCode(value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != ThrowableIdentityRef.class) {
            return false;
        }

        if (this == o) {
            return true;
        }

        ThrowableIdentityRef o2 = (ThrowableIdentityRef) o;
        // Equality requires the same stored hash and the same referent; two refs that are both
        // cleared have null referents, so they compare equal when their hashes match.
        return identityHash == o2.identityHash && get() == o2.get();
    }

    @Override
    public int hashCode() {
        return identityHash;
    }
}
