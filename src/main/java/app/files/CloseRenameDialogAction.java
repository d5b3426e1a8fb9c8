package app.files;

import android.app.AlertDialog;
import android.widget.EditText;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.NextMergeFragment;

import app.dialogs.RenameDialogBinding;
import app.pdf.util.AppUtilsKt;

/**
 * Closes the rename dialog, logging and hiding the keyboard only while the fragment is still
 * added.
 */
public final class CloseRenameDialogAction extends ma.f_2 implements la.a_2 {
    public final NextMergeFragment fragment;
    public final RenameDialogBinding binding;

    public CloseRenameDialogAction(NextMergeFragment nextMergeFragment, RenameDialogBinding renameDialogBinding) {
        super(0);
        this.fragment = nextMergeFragment;
        this.binding = renameDialogBinding;
    }

    @Override
    public Object invoke() {
        // Without this check, casting or using the host activity after detachment could fail.
        if (this.fragment.K()) {
            ((MainActivity) this.fragment.p0()).postAnalytic("close_rename_dialog");
            AppUtilsKt appUtilsKt = AppUtilsKt.INSTANCE;
            androidx.fragment.app.r_2 activity = this.fragment.p0();
            EditText editText = (EditText) this.binding.etRename;
            v2.w_2.f(editText, "view.etRename");
            AppUtilsKt.hideKeyboard(activity, editText);
        }
        // The dialog field is expected to be set whenever this action runs.
        AlertDialog alertDialog = this.fragment.dialog;
        v2.w_2.e(alertDialog);
        alertDialog.dismiss();
        return ca.k_2.a;
    }
}
