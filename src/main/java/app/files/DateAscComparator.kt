/*
 * Orders FileItems by last-modified time, oldest first; a null item throws.
 */
package app.files

import app.models.FileItem

internal class DateAscComparator<T> : Comparator<FileItem> {
    override fun compare(o1: FileItem?, o2: FileItem?): Int =
        compareValues(o1!!.file.lastModified(), o2!!.file.lastModified())
}
