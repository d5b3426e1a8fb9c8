/*
 * Orders file items oldest first by comparing the last-modified times of their files.
 */
package app.adapters;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.models.FileItem;

/**
 * Comparator to sort files by date.
 */
public final class DateAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // File.lastModified returns 0 for a missing file, so such items sort first.
        return ComparisonsKt.compareValues(Long.valueOf(((FileItem) first).file.lastModified()), Long.valueOf(((FileItem) second).file.lastModified()));
    }
}
