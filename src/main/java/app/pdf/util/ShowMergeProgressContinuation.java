/*
 * Main-thread step of the merge flow, launched by LoadFilesContinuation once the starred files are
 * in the list. It closes the analysing dialog that MergeAction stored in
 * ActiveDialogHolder.activeDialog and opens the merge screen with the files. Then, 200 ms later,
 * it runs DelayedFilesRunnable with the same list and fragment.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tasks.DelayedFilesRunnable;
import com.alvoTia.ui.MainFragment;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$6$1$2", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowMergeProgressContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Context context;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    public ShowMergeProgressContinuation(Context context, MainFragment mainFragment, ArrayList<File> arrayList, Continuation<? super ShowMergeProgressContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
        this.fragment = mainFragment;
        this.files = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowMergeProgressContinuation(this.context, this.fragment, this.files, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((ShowMergeProgressContinuation) (Continuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value.
        ResultKt.throwOnFailure(obj);
        Activity activity = (Activity) context;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // The dialog is dismissed only while the activity is alive, and any exception is
            // ignored so that openMerge still runs.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // activeDialog is not cleared here, so it keeps this dialog until MergeAction
                // stores a new one.
                Dialog dialog = ActiveDialogHolder.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception unused) {
        }
        fragment.openMerge(files);
        // The 200 ms delay on the main looper means DelayedFilesRunnable runs after openMerge has
        // returned and after UI work already queued.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedFilesRunnable(files, fragment), 200L);
        return Unit.INSTANCE;
    }
}
