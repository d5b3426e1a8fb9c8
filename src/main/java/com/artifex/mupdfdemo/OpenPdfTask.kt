/*
 * Loads the document at activity.path into activity.core. A null or empty path, a missing file or
 * a zero-byte file shows the corrupt layout instead. For any non-empty path the last search result
 * is cleared, whether or not the load happened.
 */
package com.artifex.mupdfdemo

import java.io.File

suspend fun openPdfTask(
    activity: MuPDFActivity,
    
) {
    when {
        activity.path?.isNotEmpty() == true -> {
            when {
                File(activity.path!!).exists() -> {
                    when {
                        File(activity.path!!).length() > 0 -> {
                            activity.core = activity.openFile(activity.path!!)
                        }

                        else -> {
                            activity.showCorruptLayout()
                        }
                    }
                }

                else -> {
                    activity.showCorruptLayout()
                }
            }

            SearchTaskResult.set(null)
        }

        else -> {
            activity.showCorruptLayout()
        }
    }
}
