/*
 * Orders objects cast to LanguageItem by their name field, using compareValues, which puts a null
 * name before any non-null name.
 */
package app.pdf.util;

import app.pdf.data.LanguageItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LanguageComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((LanguageItem) t).name, ((LanguageItem) t2).name);
    }
}
