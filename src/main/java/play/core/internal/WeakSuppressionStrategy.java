package play.core.internal;

import androidx.appcompat.widget.d0_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import ads.core.SuppressionStrategy;

/**
 * Records suppressed exceptions in a map keyed by weak identity references to the root exception.
 * Entries whose root exception has been collected are removed on each call.
 */
public final class WeakSuppressionStrategy extends SuppressionStrategy {

    /**
     * Holds the reference queue (n) and the ConcurrentHashMap from weak root keys to suppressed
     * lists (c).
     */
    public final d0_2 suppressedCache = new d0_2(10);

    public WeakSuppressionStrategy() {
        super(1);
    }

    @Override
    public final void addSuppressed(Throwable rootCause, Throwable cause) {
        // Self suppression is not allowed.
        if (cause == rootCause) {
            throw new IllegalArgumentException("Self suppression is not allowed.", cause);
        }

        // Null caused is not allowed.
        Objects.requireNonNull(cause, "The suppressed exception cannot be null.");

        // Drop entries whose exceptions were collected.
        d0_2 suppressedCache = this.suppressedCache;
        // Purging first keeps the map from growing with entries whose root exceptions are gone.
        Reference r;
        while ((r = ((ReferenceQueue) suppressedCache.n).poll()) != null) {
            ((ConcurrentHashMap) suppressedCache.c).remove(r);
        }

        // Add an entry to the map.
        ThrowableIdentityRef _rootCause = new ThrowableIdentityRef(rootCause, null);
        List _suppressed = (List) ((ConcurrentHashMap) suppressedCache.c).get(_rootCause);

        if (_suppressed == null) {
            // Add a new entry.
            _suppressed = new Vector(2);
            // The stored key is registered with the queue so its entry is removed after the root
            // is collected.
            ThrowableIdentityRef _key =
                    new ThrowableIdentityRef(rootCause, (ReferenceQueue) suppressedCache.n);

            // putIfAbsent makes the first of racing threads win, so each root keeps a single list.
            List _value =
                    (List) ((ConcurrentHashMap) suppressedCache.c).putIfAbsent(_key, _suppressed);

            // Another thread may have added the mapping just before us; use its list.
            if (_value != null) {
                _suppressed = _value;
            }
        }

        // Add.
        _suppressed.add(cause);
    }
}
