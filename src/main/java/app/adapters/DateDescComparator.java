/*
 * Orders file items newest first by comparing the last-modified times of their files with the
 * arguments swapped.
 */
package app.adapters;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.models.FileItem;

/**
 * Comparator to sort files by date.
 */
public final class DateDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing second before first reverses the ascending order, so a missing file, whose time
        // is 0, sorts last.
        return ComparisonsKt.compareValues(Long.valueOf(((FileItem) second).file.lastModified()), Long.valueOf(((FileItem) first).file.lastModified()));
    }
}
