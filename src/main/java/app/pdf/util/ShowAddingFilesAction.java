/*
 * Popup action that starts the adding-files flow. It closes the popup, shows a non-cancelable
 * progress dialog stored in the shared ActiveDialogHolder.activeDialog, then launches
 * FileCollector on the IO dispatcher. That coroutine fills the file list and passes it to
 * DismissDialogAndRefresh, which closes this same dialog through the holder, so the dialog must be
 * stored before the launch.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ShowAddingFilesAction extends Lambda implements Function0 {

    public final PopupWindow popup;
    public final Context context;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    @Override
    public Object invoke() {
        this.popup.dismiss();
        Context context = this.context;
        // The context must be an Activity; otherwise this cast fails with ClassCastException after
        // the popup is closed.
        Activity activity = (Activity) context;
        String string = context.getString(R.string.addingFiles);
        Intrinsics.checkNotNullParameter(activity, "context");
        // For a finishing or destroyed activity no dialog is made and the holder keeps whatever it
        // held before, but file collection still starts below.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Each call stores a new dialog and replaces the one the holder referred to.
            ActiveDialogHolder.activeDialog = new Dialog(activity);
            Dialog dialog = ActiveDialogHolder.activeDialog;
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            Dialog dialog2 = ActiveDialogHolder.activeDialog;
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    // A ColorDrawable with colour 0 is fully transparent, so only the layout's own
                    // views show.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog dialog3 = ActiveDialogHolder.activeDialog;
            if (dialog3 != null) {
                // Not cancelable, so back presses and outside taps leave it open until
                // DismissDialogAndRefresh closes it.
                dialog3.setCancelable(false);
            }
            Dialog dialog4 = ActiveDialogHolder.activeDialog;
            if (dialog4 != null) {
                dialog4.setContentView(R.layout.dialog_analysing);
            }
            Dialog dialog5 = ActiveDialogHolder.activeDialog;
            // The text is set only when the layout has a progress_text view and the string is
            // non-null.
            if ((dialog5 == null ? null : (TextView) dialog5.findViewById(R.id.progress_text)) != null) {
                Dialog dialog6 = ActiveDialogHolder.activeDialog;
                if ((dialog6 == null ? null : (TextView) dialog6.findViewById(R.id.progress_text)) != null && string != null) {
                    Dialog dialog7 = ActiveDialogHolder.activeDialog;
                    TextView progressDialogText = dialog7 == null ? null : (TextView) dialog7.findViewById(R.id.progress_text);
                    if (progressDialogText != null) {
                        progressDialogText.setText(string);
                    }
                }
            }
            // An exception from show is swallowed so that the collection below still starts.
            try {
                Dialog dialog8 = ActiveDialogHolder.activeDialog;
                if (dialog8 != null) {
                    dialog8.show();
                }
            } catch (Exception unused) {
            }

        }
        // Collect the selected files off the main thread
        Context context2 = this.context;
        FileCollector block = new FileCollector(this.fragment, this.files, context2, null);
        // The launch returns at once, so invoke completes while the files are collected in the
        // background.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(block, null));

        return Unit.INSTANCE;
    }

    public ShowAddingFilesAction(PopupWindow popupWindow, Context context, MainFragment mainFragment, ArrayList<File> arrayList) {
        super(0);
        this.popup = popupWindow;
        this.context = context;
        this.fragment = mainFragment;
        this.files = arrayList;
    }

}
