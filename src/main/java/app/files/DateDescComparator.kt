/*
 * Orders FileItems by last-modified time, newest first, by swapping the arguments; nulls throw.
 */
package app.files

import app.models.FileItem

internal class DateDescComparator<T> : Comparator<FileItem> {
    override fun compare(o1: FileItem?, o2: FileItem?): Int =
        compareValues(o2!!.file.lastModified(), o1!!.file.lastModified())
}
