/*
 * Wraps the private VTK_PREFS SharedPreferences file, offering boolean and int reads with defaults
 * supplied by the caller and matching writes. Writes use apply, so the in-memory values change at
 * once and the disk write happens asynchronously.
 */
package app.pdf.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class VtkPreferences {
    public SharedPreferences prefs;

    public VtkPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, as the check message below also states.
        SharedPreferences sharedPreferences = context.getSharedPreferences("VTK_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent; a key stored with another type makes the
        // platform throw ClassCastException.
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        // Each put opens its own editor, so two puts in a row are two separate applies.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }
}
