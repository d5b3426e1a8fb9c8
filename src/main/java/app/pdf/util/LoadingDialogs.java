/*
 * Shows and hides one app-wide loading dialog kept in a static field. A later showLoading replaces
 * the earlier dialog, and dismissLoading closes whichever dialog was shown last. Both methods
 * return early when the activity is finishing or destroyed, and both swallow exceptions from the
 * dialog calls.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogs {
    /**
     * Holds the dialog from the latest showLoading call, and with it that dialog's Activity, until
     * the next call replaces it.
     */
    public static Dialog loadingDialog;

    public static final void showLoading(Activity context, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A finishing or destroyed activity cannot host a new dialog window, so nothing is shown
        // and the old dialog is left as is.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        try {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                // Dismisses any earlier dialog first, so two loading dialogs are not left on
                // screen together.
                dialog.dismiss();
            }
            loadingDialog = new Dialog(context);
            Dialog dialog2 = loadingDialog;
            if (dialog2 != null) {
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            Dialog dialog3 = loadingDialog;
            if (dialog3 != null) {
                Window window = dialog3.getWindow();
                if (window != null) {
                    // A transparent window background lets the layout draw its own shape.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog dialog4 = loadingDialog;
            if (dialog4 != null) {
                // Back cannot close it; it goes away only through dismissLoading or a later
                // showLoading.
                dialog4.setCancelable(false);
            }
            Dialog dialog5 = loadingDialog;
            if (dialog5 != null) {
                dialog5.setContentView(R.layout.dialog_loading_ad);
            }
            Dialog dialog6 = loadingDialog;
            TextView textView = dialog6 == null ? null : (TextView) dialog6.findViewById(R.id.progress_text);
            // A null message, or a layout without progress_text, keeps the layout's default text.
            if (message != null && textView != null) {
                textView.setText(message);
            }
            Dialog dialog7 = loadingDialog;
            if (dialog7 == null) {
                return;
            }
            dialog7.show();
        } catch (Exception unused) {
        }
    }

    public static final void dismissLoading(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // Same lifetime check as in showLoading. An IllegalArgumentException from dismiss, as
            // when the window is no longer attached, is ignored.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Dialog dialog = loadingDialog;
            if (dialog == null || dialog == null) {
                return;
            }
            dialog.dismiss();
        } catch (IllegalArgumentException unused) {
        }
    }
}
