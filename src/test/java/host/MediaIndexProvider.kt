/*
 * Serves MediaStore-style queries by walking the external storage directory on every call and
 * emitting one MatrixCursor row per regular file whose MIME type, looked up from its lowercased
 * extension, is among the selection arguments. Only selectionArgs filter the rows; the selection
 * text and sort order are never read, and null arguments let every file through. Rows carry only
 * the requested columns, and the file path alone when no projection is given. Inserts, updates and
 * deletes change nothing.
 */
package host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

/**
 * Host-side stand-in for the system's media index (Robolectric has none): answers queries on
 * MediaStore's files table from the files on external storage, matching the selection's
 * `mime_type=?` arguments against each file's MIME type.
 */
class MediaIndexProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Files.FileColumns.DATA)
        val cursor = MatrixCursor(columns)
        val wanted = selectionArgs?.toSet()
        Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach { file ->
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            // A file whose extension has no known MIME type gets null, which no argument set
            // contains, so it appears only when the query has no arguments.
            if (wanted == null || mime in wanted) {
                cursor.addRow(columns.map { column ->
                    when (column) {
                        MediaStore.Files.FileColumns.DATA -> file.absolutePath
                        MediaStore.Files.FileColumns.DISPLAY_NAME -> file.name
                        MediaStore.Files.FileColumns.MIME_TYPE -> mime
                        MediaStore.Files.FileColumns.SIZE -> file.length()
                        else -> null
                    }
                })
            }
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
