/*
 * Lazily computes a value once from a supplier and caches it, using double-checked locking: a
 * volatile read on the fast path, then a synchronized re-check so only one thread runs the
 * initializer.
 */
package common;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataHolder<T> implements LazyValue<T>, Serializable {

    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    // The lock and tag arguments are not used; the holder always synchronizes on itself.
    public LiveDataHolder(Function0<? extends T> initializer, Object lock, int tag) {
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public String toString() {
        return (value != UninitializedValue.UNINITIALIZED) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object current = value;

        // Any value other than the UNINITIALIZED sentinel, null included, counts as already
        // computed.
        if (current != UninitializedValue.UNINITIALIZED) {
            return (T) current;
        }

        synchronized (lock) {
            Object currentLocked = value;
            if (currentLocked == UninitializedValue.UNINITIALIZED) {
                Function0<? extends T> initializer_ = initializer;
                Intrinsics.checkNotNull(initializer_);
                T newValue = initializer_.invoke();
                value = newValue;
                // Dropping the initializer after a successful run frees whatever it captured; if
                // invoke throws, value stays UNINITIALIZED and the initializer is kept, so a later
                // call retries.
                initializer = null;
                return newValue;
            }

            return (T) currentLocked;
        }
    }
}
