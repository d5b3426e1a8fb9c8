/*
 * Orders file items largest first by comparing their files' lengths with the arguments swapped.
 */
package app.adapters;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.models.FileItem;

/**
 * Comparator to sort files by size
 */
public final class SizeDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Swapping the arguments reverses the order; a missing file has length 0 and sorts last.
        return ComparisonsKt.compareValues(Long.valueOf(((FileItem) second).file.length()), Long.valueOf(((FileItem) first).file.length()));
    }
}
