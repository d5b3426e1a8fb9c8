/*
 * Confirm handler of the rename dialog. It checks the name typed in etRename and refuses a name
 * whose PDF already exists in the documents folder. Otherwise it hides the keyboard, closes the
 * dialog and starts SplitNameDialogCoroutine on an IO-dispatcher scope with all the captured
 * arguments and onResult. Validation errors appear on the text field, and the dialog stays open.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.pdfviewer.pdfreader.eagle.apps.R;

import app.pdf.databinding.RenameDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RenameAction extends Lambda implements Function0 {
    public final Context context;
    public final RenameDialogBinding renameView;
    public final AlertDialog dialog;
    public final String oldName;
    public final String newName;
    public final ArrayList<Integer> pageNumbers;
    public final String folder;
    public final String extension;
    /**
     * Callback taking a Boolean and a String; this class only passes it on to the coroutine.
     */
    public final Function2<Boolean, String, Unit> onResult;

    public RenameAction(Context context, RenameDialogBinding renameDialogBinding, AlertDialog alertDialog, String str, String str2, ArrayList<Integer> arrayList, String str3, String str4, Function2<? super Boolean, ? super String, Unit> function2) {
        super(0);
        this.context = context;
        this.renameView = renameDialogBinding;
        this.dialog = alertDialog;
        this.oldName = str;
        this.newName = str2;
        this.pageNumbers = arrayList;
        this.folder = str3;
        this.extension = str4;
        this.onResult = (Function2<Boolean, String, Unit>) function2;
    }

    @Override
    public Object invoke() {
        // Extension string from resources; it is appended to the typed name for the existence
        // check and also passed to the coroutine.
        String string = context.getString(R.string.pdfExt);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.pdfExt)");
        // Whitespace-only input counts as empty: three spaces trim to length 0 and get the
        // enter-name error below.
        if (StringsKt.trim(((EditText) renameView.etRename).getText().toString()).toString().length() > 0) {
            try {
                // The check uses the untrimmed text followed by the extension, so trailing spaces
                // are part of the name looked up, and only the documents folder is searched, not
                // the folder field.
                if (new File(AppUtilsKt.getDocumentsFolder(), ((Object) ((EditText) renameView.etRename).getText()) + string).exists()) {
                    ((EditText) renameView.etRename).setError(context.getString(R.string.nameExisted));
                } else {
                    // Only a non-blank name with no existing file gets here; the dialog is closed
                    // before the background work is launched.
                    Activity activity = (Activity) context;
                    EditText editText = (EditText) renameView.etRename;
                    Intrinsics.checkNotNullExpressionValue(editText, "view.etRename");
                    AppUtilsKt.hideKeyboard(activity, editText);
                    dialog.dismiss();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(new SplitNameDialogCoroutine(context, oldName, newName, pageNumbers, folder, extension, renameView, string, onResult, null), null));
                }
            } catch (Exception e) {
                // Any failure, whether from the file check or from the calls above, is only
                // logged, and the dialog is left in whatever state it had reached.
                Log.i("RenameLogs", "exception:" + e.getMessage() + ' ');
            }
        } else {
            ((EditText) renameView.etRename).setError(context.getString(R.string.enter_pdf_name));
        }
        return Unit.INSTANCE;
    }
}
