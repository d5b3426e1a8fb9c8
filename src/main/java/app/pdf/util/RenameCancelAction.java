/*
 * Cancel handler of the rename dialog: it hides the soft keyboard from etRename and dismisses the
 * dialog, with no result reported and no file work.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import app.pdf.databinding.RenameDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameCancelAction extends Lambda implements Function0 {
    public final Context context;
    public final RenameDialogBinding renameView;
    public final AlertDialog dialog;

    public RenameCancelAction(Context context, RenameDialogBinding renameDialogBinding, AlertDialog alertDialog) {
        super(0);
        this.context = context;
        renameView = renameDialogBinding;
        dialog = alertDialog;
    }

    @Override
    public Object invoke() {
        // context must be an Activity, or the cast throws ClassCastException before the dialog is
        // closed.
        Activity activity = (Activity) context;
        EditText editText = (EditText) renameView.etRename;
        Intrinsics.checkNotNullExpressionValue(editText, "view.etRename");
        AppUtilsKt.hideKeyboard(activity, editText);
        // The dialog is dismissed only after the keyboard call returns.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
