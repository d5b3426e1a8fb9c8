/*
 * Runs the main-thread second step of the flow that ClearRecentTask starts. It dismisses the
 * shared active dialog if the activity is still alive, calls openMerge on the fragment with the
 * collected files, and then schedules DelayedFilesRunnable with the same list 200 ms later. The
 * file list is the one ClearRecentTask filled before launching this step, so it already holds
 * every selected path when this body runs.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvoTia.ui.MainFragment;

import tasks.DelayedFilesRunnable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$3$1$2", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ClearRecentFinishTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final MainFragment $fragment;
    public final ArrayList<File> $files;

    // Parameters arrive as context, fragment, files; ClearRecentTask passes them in this order
    // when it builds this step.
    public ClearRecentFinishTask(Context context, MainFragment mainFragment, ArrayList<File> arrayList, Continuation<? super ClearRecentFinishTask> continuation) {
        super(1, (Continuation) continuation);
        this.$context = context;
        this.$fragment = mainFragment;
        this.$files = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a fresh copy bound to the given continuation and runs its body at once on the
        // calling thread; the value returned is always Unit.
        ClearRecentFinishTask task = new ClearRecentFinishTask(this.$context, this.$fragment, this.$files, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Returns a new instance that shares the same context, fragment and file list and is bound
        // to the supplied continuation.
        return (Continuation<Unit>) (Continuation) new ClearRecentFinishTask(this.$context, this.$fragment, this.$files, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, so the rest of the body runs only on
        // success.
        ResultKt.throwOnFailure(obj);

        // The context must be an Activity; any other type throws ClassCastException here, outside
        // the try block.
        Activity activity = (Activity)this.$context;
        try{
            // A dialog is not dismissed when its activity is finishing or destroyed; any exception
            // from the check or from dismiss is caught, so openMerge below still runs.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog activeDialog = ActiveDialogHolder.activeDialog;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
            }
        }catch (Exception e){
        }
        this.$fragment.openMerge(this.$files);
        // A handler on the main looper posts DelayedFilesRunnable 200 ms after openMerge has
        // returned, and both receive the same list instance.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedFilesRunnable(this.$files, this.$fragment), 200L);
        return Unit.INSTANCE;
    }
}
