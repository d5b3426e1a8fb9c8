package play.core.internal;

import java.io.IOException;

/**
 * Thrown when asset pack extraction fails; being an IOException, callers catching IOException also
 * catch it.
 */
public final class ExtractionException extends IOException {
    /**
     * Constructs a new instance of {@code ExtractionException} with the current stack trace and the
     * specified detail message.
     *
     * @param message
     *         the detail message for this exception.
     */
    public ExtractionException(String message) {
        super(message);
    }
}
