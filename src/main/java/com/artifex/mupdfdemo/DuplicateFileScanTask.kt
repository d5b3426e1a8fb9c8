/*
 * Media-scans the file at AppUtils.oldPath through the given activity.
 */
package com.artifex.mupdfdemo

import app.pdf.util.AppUtils
import java.io.File

fun DuplicateFileScanTask(activity: MuPDFActivity) = activity.scanFiles(File(AppUtils.oldPath))
