/*
 * Immutable value holding a language's display name, code and Locale, compared and hashed on all
 * three fields.
 */
package app.pdf.data;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {
    public final String name;
    public final String code;
    public final Locale locale;

    public LanguageItem(String name, String code, Locale myLocale) {
        this.name = name;
        this.code = code;
        this.locale = myLocale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageItem)) return false;
        return Intrinsics.areEqual(this.name, ((LanguageItem) other).name) &&
                Intrinsics.areEqual(this.code, ((LanguageItem) other).code) &&
                Intrinsics.areEqual(this.locale, ((LanguageItem) other).locale);
    }

    @Override
    public int hashCode() {
        // Unlike equals, which compares fields through the null-tolerant areEqual, this calls
        // hashCode on each field directly, so all three must be non-null here.
        int result = name.hashCode();
        result = 31 * result + code.hashCode();
        result = 31 * result + locale.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Labels the output LanguagesModel and prints the locale under myLocale=.
        return "LanguagesModel(name=" + this.name + ", code=" + this.code + ", myLocale=" + this.locale + ')';
    }
}
