/*
 * Logs the merge_pdfs event, shows a non-cancelable progress dialog, launches ClearRecentTask on
 * the IO dispatcher with the fragment, files and context, and then dismisses the popup. The dialog
 * is kept in the static ActiveDialogHolder.activeDialog, and nothing in this class dismisses it.
 * The background task and the popup dismissal still happen when the dialog is skipped.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MergeProgressAction extends Lambda implements Function0 {
    public final MainFragment fragment;
    public final ArrayList<File> files;

    public final Context hostContext;
    public final PopupWindow popup;

    /**
     * hostContext must be a MainActivity because it is cast to MainActivity and to Activity; any
     * other Context throws ClassCastException.
     */
    @Override
    public Object invoke() {
        ((MainActivity) this.hostContext).postAnalytic("merge_pdfs");
        Context context = this.hostContext;
        Activity rootActivity = (Activity) context;
        String string = context.getString(R.string.addingFiles);
        Intrinsics.checkNotNullParameter(rootActivity, "context");
        // No dialog is built for a finishing or destroyed activity, since it has no usable window;
        // the task below still starts.
        if (!rootActivity.isFinishing()) {
            Activity act = rootActivity;
            if (!act.isDestroyed()) {
                // 1 = Window.FEATURE_NO_TITLE
                (ActiveDialogHolder.activeDialog = new Dialog(act)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Each step re-reads the static field and checks it for null instead of keeping a
                // local reference.
                Dialog dialog2 = ActiveDialogHolder.activeDialog;
                if (dialog2 != null) {
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        // A ColorDrawable of 0 is fully transparent, so only the layout's own
                        // drawing shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
                Dialog dialog3 = ActiveDialogHolder.activeDialog;
                if (dialog3 != null) {
                    dialog3.setCancelable(false);
                }
                Dialog dialog4 = ActiveDialogHolder.activeDialog;
                if (dialog4 != null) {
                    dialog4.setContentView(R.layout.dialog_analysing);
                }

                Dialog dialog5 = ActiveDialogHolder.activeDialog;
                // textView stays null if the dialog is missing or the layout lacks progress_text,
                // and then the text is simply not set.
                TextView textView = dialog5 == null ? null : (TextView) dialog5.findViewById(R.id.progress_text);
                if (string != null && textView != null) {
                    textView.setText(string);
                }
                // Any failure from show() is swallowed, so the task below still launches.
                try {
                    Dialog dialog6 = ActiveDialogHolder.activeDialog;
                    if (dialog6 != null) {
                        dialog6.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        ClearRecentTask mergeFilesCoroutine = new ClearRecentTask(this.fragment, this.files, this.hostContext, null);
        // Uses a new standalone scope, so the task is not cancelled along with the fragment or
        // popup; the continuation passed in is null.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(mergeFilesCoroutine, null));
        this.popup.dismiss();
        return Unit.INSTANCE;
    }

    public MergeProgressAction(Context context, PopupWindow popupWindow, MainFragment mainFragment, ArrayList<File> arrayList) {
        super(0);
        this.hostContext = context;
        this.popup = popupWindow;
        this.fragment = mainFragment;
        this.files = arrayList;
    }
}
