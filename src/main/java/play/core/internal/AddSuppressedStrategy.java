package play.core.internal;

import ads.core.SuppressionStrategy;

/**
 * Delegates to the platform's Throwable.addSuppressed, which throws on self suppression or a null
 * cause.
 */
public final class AddSuppressedStrategy extends SuppressionStrategy {
    public AddSuppressedStrategy() {
        super(1);
    }

    /** Adds the provided cause to the rootCause as a suppressed exception. */
    @Override
    public final void addSuppressed(Throwable rootCause, Throwable cause) {
        rootCause.addSuppressed(cause);
    }
}
