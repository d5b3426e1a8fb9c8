/*
 * Orders FileItems by byte length, smallest first; a null item throws.
 */
package app.files

import app.models.FileItem

internal class SizeAscComparator<T> : Comparator<FileItem> {
    override fun compare(o1: FileItem?, o2: FileItem?): Int =
        compareValues(o1!!.file.length(), o2!!.file.length())
}
