/*
 * Orders file items by name from Z to A, ignoring case, using the same Locale.ROOT
 * lower-then-upper keys as the ascending comparator.
 */
package app.adapters;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import app.models.FileItem;
import kotlin.jvm.internal.Intrinsics;

public final class NameDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The key of the second argument is built first and passed first to compareValues, which
        // reverses the order.
        String name = ((FileItem) second).file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.file.name");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String secondKey = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase(locale)");
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        secondKey = secondKey.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toUpperCase(locale)");
        name = ((FileItem) first).file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.file.name");
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String firstKey = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase(locale)");
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        firstKey = firstKey.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toUpperCase(locale)");
        // With swapped arguments, "b.pdf" sorts before "a.pdf", and names that differ only in case
        // still compare equal.
        return ComparisonsKt.compareValues((Comparable) secondKey, (Comparable) firstKey);
    }
}
