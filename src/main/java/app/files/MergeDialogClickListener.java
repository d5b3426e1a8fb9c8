/*
 * Handles the buttons of the merge screen, with action choosing the behaviour: 0 and 1 close the
 * fragment, any other value starts a merge. Starting a merge checks the selected-file count, then
 * builds a rename dialog whose cancel and confirm buttons carry the flow on through
 * CloseRenameDialogAction and RenameConfirmAction, with a MergeNameCallback handed to the confirm
 * action.
 */
package app.files;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pdf.util.AppUtilsKt;
import app.pdf.util.DebouncedClickListener;
import app.pdf.databinding.RenameDialogBinding;
import com.alvoTia.ui.NextMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class MergeDialogClickListener implements View.OnClickListener {

    /**
     * Fixed per listener instance; one class serves several buttons, each created with its own
     * action value.
     */
    public final int action;

    public final NextMergeFragment fragment;

    public MergeDialogClickListener(NextMergeFragment nextMergeFragment, int action) {
        this.action = action;
        this.fragment = nextMergeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                NextMergeFragment nextMergeFragment = this.fragment;
                int initialState = NextMergeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(nextMergeFragment, "this$0");
                // The count used is selectedFiles.size() - 1 and must lie in 2..10: size 3 gives 2
                // and passes, size 2 gives 1 and shows the minimum message, size 12 gives 11 and
                // shows the maximum message.
                if (nextMergeFragment.selectedFiles.size() - 1 < 2 || nextMergeFragment.selectedFiles.size() - 1 > 10) {
                    Context context = nextMergeFragment.requireContext();
                    Toast.makeText(context, nextMergeFragment.getString(nextMergeFragment.selectedFiles.size() - 1 > 10 ? R.string.maximumTenPDFCanMerge : R.string.minimumTwoPDFRequiredToMerge), Toast.LENGTH_SHORT).show();
                    return;
                }
                MergeNameCallback mergeNameCallback = new MergeNameCallback(nextMergeFragment);
                RenameDialogBinding dialogBinding = RenameDialogBinding.inflate(nextMergeFragment.getLayoutInflater());
                AlertDialog.Builder builder = new AlertDialog.Builder(nextMergeFragment.requireActivity(), R.style.CustomAlertDialog).setView((ConstraintLayout) dialogBinding.getRoot());
                Intrinsics.checkNotNullExpressionValue(builder, "Builder(requireActivity(\u2026ialog).setView(view.root)");
                // Kept on the fragment rather than locally, so the dialog stays reachable through
                // the fragment after this method returns.
                nextMergeFragment.dialog = builder.create();
                EditText editText = (EditText) dialogBinding.etRename;
                Intrinsics.checkNotNullExpressionValue(editText, "view.etRename");
                AppUtilsKt.showKeyboard(editText);
                // Texts are set only while the fragment is added, since getString on a detached
                // fragment throws IllegalStateException; otherwise the layout's own texts stay.
                if (nextMergeFragment.isAdded()) {
                    ((TextView) dialogBinding.tvTitle).setText(nextMergeFragment.getString(R.string.nameMergeFile));
                    ((TextView) dialogBinding.tvRename).setText(nextMergeFragment.getString(R.string.done));
                }
                TextView cancelView = (TextView) dialogBinding.tvCancel;
                Intrinsics.checkNotNullExpressionValue(cancelView, "view.tvCancel");
                // Cancel and confirm each get a fresh action bound to this binding and fragment,
                // and the confirm action also receives the callback built above.
                CloseRenameDialogAction mergeCancelAction = new CloseRenameDialogAction(nextMergeFragment, dialogBinding);
                cancelView.setOnClickListener(new DebouncedClickListener(400L, mergeCancelAction));
                TextView renameView = (TextView) dialogBinding.tvRename;
                Intrinsics.checkNotNullExpressionValue(renameView, "view.tvRename");
                RenameConfirmAction mergeRenameAction = new RenameConfirmAction(dialogBinding, nextMergeFragment, mergeNameCallback);
                renameView.setOnClickListener(new DebouncedClickListener(400L, mergeRenameAction));
                AlertDialog dialog = nextMergeFragment.dialog;
                // The dialog is read back from the fragment field rather than from the local
                // builder result.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            }
            NextMergeFragment nextMergeFragment = this.fragment;
            int initialState = NextMergeFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(nextMergeFragment, "this$0");
            // Actions 0 and 1 lead to the same closeFragment call.
            nextMergeFragment.closeFragment();
        } else {
            NextMergeFragment nextMergeFragment = this.fragment;
            int initialState = NextMergeFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(nextMergeFragment, "this$0");
            nextMergeFragment.closeFragment();
        }
    }
}
