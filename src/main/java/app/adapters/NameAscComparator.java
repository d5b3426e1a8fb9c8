/*
 * Orders file items by name from A to Z, ignoring case. Each name is lower-cased and then
 * upper-cased with Locale.ROOT, and the resulting keys are compared as strings.
 */
package app.adapters;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import app.models.FileItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Comparator to sort files by name.
 */
public final class NameAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String name = ((FileItem) first).file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.file.name");
        // Locale.ROOT keeps the keys the same whatever the device language is.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Lowering and then raising folds case, so "apple.pdf" and "APPLE.pdf" both become
        // "APPLE.PDF" and compare equal.
        String firstKey = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase(locale)");
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        firstKey = firstKey.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toUpperCase(locale)");
        name = ((FileItem) second).file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.file.name");
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String secondKey = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase(locale)");
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        secondKey = secondKey.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toUpperCase(locale)");
        // The keys compare by character code, so "2.PDF" sorts before "A.PDF".
        return ComparisonsKt.compareValues((Comparable) firstKey, (Comparable) secondKey);
    }
}
