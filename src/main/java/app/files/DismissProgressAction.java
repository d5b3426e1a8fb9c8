/*
 * Zero-argument callback that closes a progress display and a given dialog, then reports back. It
 * dismisses the shared ProgressDialog held statically in ProgressHolderSplit, dismisses its own
 * dialog, and invokes the callback with a fixed string.
 */
package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.alvoTia.ui.NextMergeFragment;

import app.pdf.util.ProgressHolderSplit;

public final class DismissProgressAction extends Lambda<Unit> implements Function0<Unit> {
    public final NextMergeFragment fragment;
    public final AlertDialog dialog;
    public final Function1<String, Unit> callback;

    public DismissProgressAction(NextMergeFragment fragment, AlertDialog alertDialog, Function1<? super String, Unit> function1) {
        super(0);
        this.fragment = fragment;
        this.dialog = alertDialog;
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public Unit invoke() {
        Activity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // Dismissing a dialog of a finishing or destroyed activity is skipped, and an
            // IllegalArgumentException from dismiss is swallowed so the steps below still run.
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                ProgressDialog progressDialog = ProgressHolderSplit.progressDialog;
                if (progressDialog != null) {
                    Intrinsics.checkNotNull(progressDialog);
                    progressDialog.dismiss();
                }
            }
        } catch (IllegalArgumentException ignored) {
        }
        // These run even when the progress dialog was skipped or failed to close, so the callback
        // fires after this dialog is gone.
        this.dialog.dismiss();
        this.callback.invoke("breakMyLoop");
        return Unit.INSTANCE;
    }
}
