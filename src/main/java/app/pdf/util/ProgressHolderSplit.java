/*
 * Static slot for the splitting ProgressDialog, set by ShowSplitProgressContinuation and reachable
 * from elsewhere.
 */
package app.pdf.util;

import android.app.ProgressDialog;

public final class ProgressHolderSplit {
    public static ProgressDialog progressDialog;
}
