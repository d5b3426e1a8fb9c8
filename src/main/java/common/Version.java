/*
 * Immutable three-part version packed into a single int code, which drives ordering, equality and
 * hashing.
 */
package common;

/**
 * Version tags consist of a major, minor and patch number.
 * <p>
 * Each component must be in the range 0..255.
 */
public final class Version implements Comparable {

    public static final Version DEFAULT = new Version(1, 6, 10);

    public final int major;
    public final int minor;
    public final int patch;
    public final int versionCode;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        boolean inRange = major >= 0 && major < 256
                && minor >= 0 && minor < 256
                && patch >= 0 && patch < 256;
        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // Packs each component into its own 8-bit slot; for 1.6.10 this gives 65536 + 1536 + 10 =
        // 67082, so codes order by major, then minor, then patch.
        this.versionCode = ((major << 16) + (minor << 8) + patch);
    }

    @Override
    public int compareTo(Object o) {
        // Codes lie in 0..16777215, so the subtraction cannot overflow; a non-Version argument
        // fails the cast.
        return versionCode - ((Version) o).versionCode;
    }

    @Override
    public String toString() {
        return "" + major + '.' + minor + '.' + patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        Version version = other instanceof Version ? (Version) other : null;

        if (version == null) return false;

        // Compares only versionCode, matching hashCode.
        return !(this.versionCode != version.versionCode);
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }
}
