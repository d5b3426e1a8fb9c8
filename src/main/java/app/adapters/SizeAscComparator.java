/*
 * Orders file items smallest first by comparing their files' lengths in bytes.
 */
package app.adapters;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.models.FileItem;

/**
 * Comparator to sort files by size
 */
public final class SizeAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // File.length returns 0 for a missing file, so such items sort first.
        return ComparisonsKt.compareValues(Long.valueOf(((FileItem) first).file.length()), Long.valueOf(((FileItem) second).file.length()));
    }
}
