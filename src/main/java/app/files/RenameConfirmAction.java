/*
 * Confirm action for a rename dialog, callable from Kotlin as a no-argument function. It trims the
 * typed name and puts an error on the field when the name is empty or when that name plus ".pdf"
 * already exists in the documents folder. Otherwise it hides the keyboard, dismisses the
 * fragment's dialog and passes the final file name to onRenamed. For example, "  report " becomes
 * "report.pdf".
 */
package app.files;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.pdf.databinding.RenameDialogBinding;
import app.pdf.util.AppUtilsKt;

import com.alvoTia.ui.NextMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RenameConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final RenameDialogBinding binding;
    public final NextMergeFragment fragment;
    /**
     * Receives the trimmed name with ".pdf" appended, and only after the dialog has been
     * dismissed.
     */
    public final Function1<String, Unit> onRenamed;

    public RenameConfirmAction(RenameDialogBinding binding, NextMergeFragment nextMergeFragment, Function1<? super String, Unit> function1) {
        super(0);
        this.binding = binding;
        this.fragment = nextMergeFragment;
        this.onRenamed = (Function1<String, Unit>) function1;
    }

    @Override
    public Unit invoke() {
        boolean hasName = true;
        // Whitespace-only input counts as empty, so "   " leads to the enter_pdf_name error.
        if (StringsKt.trim(this.binding.etRename.getText().toString()).toString().length() <= 0) {
            hasName = false;
        }
        if (hasName) {
            try {
                // the existence check uses the same trimmed name that is handed on below
                String fileName = StringsKt.trim(this.binding.etRename.getText().toString()).toString() + ".pdf";
                // The name clash is checked only against the documents folder. An existing
                // "report.pdf" there blocks the name "report" and leaves the dialog open.
                if (new File(AppUtilsKt.getDocumentsFolder(), fileName).exists()) {
                    this.binding.etRename.setError(this.fragment.getResources().getString(R.string.nameExisted));
                } else {
                    FragmentActivity activity = this.fragment.requireActivity();
                    EditText editText = this.binding.etRename;
                    AppUtilsKt.hideKeyboard(activity, editText);
                    AlertDialog alertDialog = this.fragment.dialog;
                    alertDialog.dismiss();
                    this.onRenamed.invoke(StringsKt.trim(this.binding.etRename.getText().toString()).toString() + ".pdf");
                }
            } catch (Exception exc) {
                // Any exception inside the try is only logged under RenameLogs. The field gets no
                // error, and if the exception comes before dismiss, the dialog stays open.
                Log.i("RenameLogs", "exception:" + exc.getMessage() + ' ');
            }
        } else if (this.fragment.isAdded()) {
            // Set only when the fragment is attached, because Fragment.getResources needs a
            // context and throws otherwise; this branch is not inside the try.
            this.binding.etRename.setError(this.fragment.getResources().getString(R.string.enter_pdf_name));
        }
        return Unit.INSTANCE;
    }
}
