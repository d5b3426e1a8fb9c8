/*
 * Zero-argument callback that closes a merge fragment's rename dialog. While the fragment is still
 * added, it logs a close event through the host MainActivity and hides the keyboard for the rename
 * field. It then dismisses the fragment's dialog in every case.
 */
package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.NextMergeFragment;

import app.pdf.databinding.RenameDialogBinding;
import app.pdf.util.AppUtilsKt;

public final class CloseRenameDialogAction extends Lambda implements Function0 {
    public final NextMergeFragment fragment;
    public final RenameDialogBinding binding;

    public CloseRenameDialogAction(NextMergeFragment nextMergeFragment, RenameDialogBinding renameDialogBinding) {
        super(0);
        this.fragment = nextMergeFragment;
        this.binding = renameDialogBinding;
    }

    @Override
    public Object invoke() {
        // Only an added fragment has an activity, and requireActivity would throw otherwise, so
        // logging and keyboard handling are skipped when the fragment is detached.
        if (this.fragment.isAdded()) {
            ((MainActivity) this.fragment.requireActivity()).postAnalytic("close_rename_dialog");
            FragmentActivity activity = this.fragment.requireActivity();
            EditText editText = this.binding.etRename;
            Intrinsics.checkNotNullExpressionValue(editText, "view.etRename");
            AppUtilsKt.hideKeyboard(activity, editText);
        }
        AlertDialog alertDialog = this.fragment.dialog;
        // The dialog is still dismissed for a detached fragment; checkNotNull throws if the
        // fragment's dialog field is null.
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.dismiss();
        return Unit.INSTANCE;
    }
}
