package common;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either a successful value or a {@link Failure} wrapping a Throwable.
 *
 * @param <T> Type of given value on success
 */
public final class Result<T> implements Serializable {
    /**
     * Wraps the throwable of a failed outcome; any other stored object counts as a success value.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    /**
     * Takes a raw Object: a Failure yields its exception, and anything else, including null,
     * yields null.
     */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }
}
