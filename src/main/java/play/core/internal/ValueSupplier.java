package play.core.internal;

/**
 * Supplies a value.
 *
 * @param <T> the type of results retrieved by this supplier.
 */
public interface ValueSupplier<T> {

  /** Retrieves an instance of the appropriate type. */
  T get();
}
