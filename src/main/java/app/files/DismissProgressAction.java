package app.files;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.alvoTia.ui.NextMergeFragment;

import app.pdf.util.ProgressHolderSplit;

/**
 * Closes the shared progress dialog and the given dialog, then signals the callback with
 * "breakMyLoop".
 */
public final class DismissProgressAction extends ma.f_2 implements la.a_2 {
    public final NextMergeFragment fragment;
    public final AlertDialog dialog;
    public final la.l_2<String, ca.k_2> callback;

    public DismissProgressAction(NextMergeFragment fragment, AlertDialog alertDialog, la.l_2<? super String, ca.k_2> function1) {
        super(0);
        this.fragment = fragment;
        this.dialog = alertDialog;
        this.callback = (la.l_2<String, ca.k_2>) function1;
    }

    @Override
    public Object invoke() {
        Activity activity = this.fragment.p0();
        v2.w_2.g(activity, "activity");
        try {
            // Dismissing a dialog on a finishing or destroyed activity is skipped.
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                ProgressDialog progressDialog = ProgressHolderSplit.progressDialog;
                if (progressDialog != null) {
                    v2.w_2.e(progressDialog);
                    progressDialog.dismiss();
                }
            }
        } catch (IllegalArgumentException ignored) {
        }
        this.dialog.dismiss();
        this.callback.invoke("breakMyLoop");
        return ca.k_2.a;
    }
}
