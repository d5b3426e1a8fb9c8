/*
 * Finishes opening after core has been set. A file needing a password goes to the password prompt.
 * A file whose core is null or has zero pages gets the corrupt layout. Otherwise it posts an
 * analytic for where the open came from, stores the orientation, builds the UI and sets up the
 * separations button.
 */
package com.artifex.mupdfdemo

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import java.io.File

suspend fun openPdfStartupTask(
    activity: MuPDFActivity,
    savedInstanceState: Bundle?,
    intent: Intent,
) {
    when {
        // A null core gives null here, not true, so it falls through to the checks below.
        activity.core?.needsPassword() == true -> {
            activity.requestPassword(savedInstanceState)
        }

        else -> {
            when {
                // A zero-page document is dropped, so the null check below sends it to the corrupt
                // layout too.
                activity.core?.countPages() == 0 -> {
                    activity.core = null
                }
            }

            when {
                activity.core == null -> {
                    activity.showCorruptLayout()
                }

                else -> {
                    when {
                        // The tag is the openFrom extra, or empty if it is null. Without the extra
                        // it is the extension plus a suffix, e.g. a.pdf gives
                        // pdf_open_from_file_manager.
                        intent.hasExtra("openFrom") -> {
                            Log.i("openFrom", "if: " + intent.getStringExtra("openFrom"))
                            activity.postAnalytic(intent.getStringExtra("openFrom") ?: "")
                        }

                        else -> {
                            Log.i(
                                "openFrom",
                                "else: " + File(activity.path!!).extension + "_open_from_file_manager"
                            )
                            activity.postAnalytic(File(activity.path!!).extension + "_open_from_file_manager")
                        }
                    }

                    activity.mOrientation = activity.resources.configuration.orientation

                    activity.createUI(savedInstanceState)

                    // When proofing, separations are turned off and their button hidden; otherwise
                    // the document view is only redrawn.
                    when (activity.isProofing()) {
                        true -> {
                            activity.mSepEnabled = null

                            activity.binding.sepsButton.visibility = View.INVISIBLE
                        }

                        else -> {
                            activity.mDocView?.invalidate()
                        }
                    }
                }
            }
        }
    }
}
