package play.core.internal;

/**
 * A {@code ValueProvider} which allows the delegate to change during its lifetime. Requests for the
 * value are delegated to the currently assigned delegate at that time.
 *
 * @param <T> the type of value provided
 */
public final class DelegatingValueProvider<T> implements ValueProvider<T> {

  public ValueProvider<T> delegate;

  @Override
  public T get() {
    // The delegate is read once, so a concurrent reassignment cannot make the null check and call
    // see different values.
    ValueProvider<T> provider = delegate;
    // Calling before a delegate is assigned fails fast.
    if (provider == null)
        throw new IllegalStateException();
    return provider.get();
  }

}
