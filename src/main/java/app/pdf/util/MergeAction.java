/*
 * Menu action that starts merging the starred PDFs. It logs an analytics event, shows a
 * non-cancelable analysing dialog stored in ActiveDialogHolder.activeDialog, launches
 * LoadFilesContinuation on an IO-dispatcher scope, and dismisses the popup.
 * ShowMergeProgressContinuation dismisses the dialog later, after the file list is filled, so both
 * steps depend on that shared static field.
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
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A no-argument function object; invoke performs the whole action and returns Unit.
 */
public final class MergeAction extends Lambda implements Function0 {
    public final Context context;
    public final PopupWindow popupWindow;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    public MergeAction(Context context, PopupWindow popupWindow, MainFragment fragment, ArrayList<File> files) {
        super(0);
        this.context = context;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public Object invoke() {
        ((MainActivity) context).postAnalytic("merge_pdfs");
        // The context was already cast to MainActivity for analytics; here it must be an Activity
        // so it can own the dialog.
        Activity activity = (Activity) context;
        String message = context.getString(R.string.addingFiles);
        Intrinsics.checkNotNullParameter(activity, "context");
        // On a finishing or destroyed activity no dialog is shown, but the background load and the
        // popup dismissal below still run.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The shared reference is overwritten without dismissing any dialog it held before.
            ActiveDialogHolder.activeDialog = new Dialog(activity);

            Dialog dialog = ActiveDialogHolder.activeDialog;
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            Dialog dialog2 = ActiveDialogHolder.activeDialog;
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            Dialog dialog3 = ActiveDialogHolder.activeDialog;
            if (dialog3 != null) {
                dialog3.setCancelable(false);
            }

            Dialog dialog4 = ActiveDialogHolder.activeDialog;
            if (dialog4 != null) {
                // The layout must be set before findViewById, or progress_text cannot be found.
                dialog4.setContentView(R.layout.dialog_analysing);
            }

            Dialog dialog5 = ActiveDialogHolder.activeDialog;
            // textView is null when the layout has no progress_text, and the text is then left
            // unchanged.
            TextView textView = dialog5 == null ? null : (TextView) dialog5.findViewById(R.id.progress_text);
            if (message != null && textView != null) {
                textView.setText(message);
            }

            // Errors from show, such as a window that cannot be added, are ignored so the merge
            // still starts.
            try {
                Dialog dialog6 = ActiveDialogHolder.activeDialog;
                if (dialog6 != null) {
                    dialog6.show();
                }
            } catch (Exception ignored) {
            }
        }

        // Loading the starred files runs off the main thread; the same files list is filled there
        // and then passed to the merge screen.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new IoCoroutineBlock(
                        new LoadFilesContinuation(fragment, files, context, null),
                        null
                )
        );

        // The popup closes right away, while the dialog stays until the merge step dismisses it.
        popupWindow.dismiss();

        return Unit.INSTANCE;
    }
}
