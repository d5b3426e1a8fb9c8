/*
 * SuppressionStrategy whose addSuppressed discards the cause, so suppressed exceptions are never
 * recorded.
 */
package play.core.internal;

import ads.core.SuppressionStrategy;

public final class NoopSuppressionStrategy extends SuppressionStrategy {

    public NoopSuppressionStrategy() {
        super(1);
    }

    @Override
    public void addSuppressed(Throwable rootCause, Throwable cause) {
        // no-op
    }
}
