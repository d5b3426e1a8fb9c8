/*
 * Static slot for a single ProgressDialog that code elsewhere in the app can set, show and
 * dismiss.
 */
package app.pdf.util;

import android.app.ProgressDialog;

public final class ProgressHolder {
    public static ProgressDialog progressDialog;
}
