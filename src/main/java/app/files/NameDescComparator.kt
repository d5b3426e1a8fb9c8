/*
 * Sorts FileItems by file name from Z to A, ignoring case by lowercasing and then uppercasing both
 * names in the root locale; nulls throw.
 */
package app.files

import app.models.FileItem
import java.util.Locale

internal class NameDescComparator<T> : Comparator<FileItem> {
    override fun compare(o1: FileItem?, o2: FileItem?): Int = compareValues(
        o2!!.file.name.lowercase(Locale.ROOT).uppercase(Locale.ROOT),
        o1!!.file.name.lowercase(Locale.ROOT).uppercase(Locale.ROOT)
    )
}
