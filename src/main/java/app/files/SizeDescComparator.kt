/*
 * Orders FileItems by byte length, largest first, by swapping the arguments; nulls throw.
 */
package app.files

import app.models.FileItem

internal class SizeDescComparator<T> : Comparator<FileItem> {
    override fun compare(o1: FileItem?, o2: FileItem?): Int =
        compareValues(o2!!.file.length(), o1!!.file.length())
}
