package common;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic container class for storing a pair of values.
 *
 * @param <A> Type of the first value.
 * @param <B> Type of the second value.
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Pair)) return false;

        if (!Intrinsics.areEqual(this.first, ((Pair<?,?>) other).first)) return false;
        if (!Intrinsics.areEqual(this.second, ((Pair<?,?>) other).second)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null component hashes as 0, so pairs holding nulls can still be hashed.
        int result = first == null ? 0 : first.hashCode();
        result = 31 * result + (second == null ? 0 : second.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null component as the text null.
        return '(' + String.valueOf(this.first) + ", " + String.valueOf(this.second) + ')';
    }
}
