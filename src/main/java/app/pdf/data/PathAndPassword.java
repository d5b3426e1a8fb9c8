/*
 * Immutable pairing of a file path with an optional password, with equality and hashing over both.
 */
package app.pdf.data;

import kotlin.jvm.internal.Intrinsics;

public final class PathAndPassword {
    public final String path;
    public final String password;

    public PathAndPassword(String path, String password) {
        this.path = path;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PathAndPassword)) return false;
        return Intrinsics.areEqual(this.path, ((PathAndPassword) other).path) &&
                Intrinsics.areEqual(this.password, ((PathAndPassword) other).password);
    }

    @Override
    public int hashCode() {
        int result = path.hashCode();
        // A null password adds 0, so an item with path p and no password hashes to 31 *
        // p.hashCode(); path itself must be non-null.
        result = 31 * result + (this.password == null ? 0 : this.password.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PathAndPassword(path=" + this.path + ", password=" + this.password + ')';
    }
}
