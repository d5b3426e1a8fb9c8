/*
 * Minimal source of a value of type T, read through get().
 */
package play.core.internal;

public interface ValueProvider<T> {

    T get();
}
