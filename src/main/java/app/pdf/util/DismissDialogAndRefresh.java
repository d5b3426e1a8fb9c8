/*
 * Coroutine step, launched on the main dispatcher by FileCollector, that closes the progress
 * dialog held in ActiveDialogHolder. It then hands the collected file list to the fragment's
 * openMerge and schedules a DelayedFilesRunnable half a second later on the main looper.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvoTia.ui.MainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import tasks.DelayedFilesRunnable;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$9$1$2", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogAndRefresh extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit, so the body runs synchronously.
        DismissDialogAndRefresh dismissDialogAndRefresh = new DismissDialogAndRefresh(this.context, this.fragment, this.files, continuation);
        Unit unit = Unit.INSTANCE;
        dismissDialogAndRefresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Rethrows if the incoming result is a failure, so the body runs only on a successful
        // resume.
        ResultKt.throwOnFailure(obj);

        Activity activity = (Activity) this.context;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // The dialog is dismissed only while the activity is alive; any exception from dismiss
            // is swallowed so that openMerge still runs.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog dialog = ActiveDialogHolder.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception unused) {
        }
        // openMerge runs even when the dialog could not be closed or the activity is finishing.
        this.fragment.openMerge(this.files);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedFilesRunnable(this.files, this.fragment),500);
        return Unit.INSTANCE;
    }

    public DismissDialogAndRefresh(Context context, MainFragment fragment, ArrayList<File> files, Continuation<? super DismissDialogAndRefresh> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // The copy shares the same context, fragment and list; only the continuation differs.
        return (Continuation<Unit>) (Continuation) new DismissDialogAndRefresh(this.context, this.fragment, this.files, (Continuation) continuation);
    }

}
