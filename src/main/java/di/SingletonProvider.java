/*
 * Wraps a provider so its get runs at most once and its result is cached for all callers. The
 * first get creates the value under a lock. Later calls read the volatile field without locking,
 * and the wrapped provider is dropped once the value is set.
 */
package di;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {
    /**
     * Marker meaning no value yet, so a null result can still be cached.
     */
    public static final Object UNSET = new Object();
    public volatile Object instance = UNSET;
    public volatile Provider<T> provider;

    public SingletonProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Guards re-entry. The lock is reentrant, so if the wrapped provider calls get on the same
     * thread, the inner call stores a value first. The outer call then fails unless it got that
     * same object.
     */
    public static Object checkResult(Object previous, Object result) {
        if ((previous != UNSET) && previous != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public final T get() {
        boolean isUnset;
        T t;
        Object current = this.instance;
        Object unset = UNSET;
        if (current == unset) {
            isUnset = true;
        } else {
            isUnset = false;
        }
        if (isUnset) {
            synchronized (this) {
                t = (T) this.instance;
                if (t == unset) {
                    T t2 = this.provider.get();
                    checkResult(this.instance, t2);
                    t = t2;
                    this.instance = t;
                    // Released so it can be collected; it is never used again once instance is
                    // set.
                    this.provider = null;
                }
            }
        } else {
            t = (T) current;
        }
        return t;
    }
}
