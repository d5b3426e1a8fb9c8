/*
 * A two-argument suspend lambda, written in Kotlin's coroutine state-machine form, that calls
 * checkPdfFilesForMerge with a fragment, a file list, a progress counter and an output name.
 * invoke builds a fresh copy through create and starts it. invokeSuspend moves label from 0 to 1
 * around the single call, so a resume after suspension only checks for failure. Copies share the
 * same list and counter objects, because create passes the references on unchanged.
 */
package app.files;

import com.alvoTia.ui.NextMergeFragment;

import java.util.ArrayList;

import app.pdf.data.PathAndPassword;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Coroutine body of the merge: runs NextMergeFragment.checkPdfFilesForMerge (see
 * CheckPdfFilesForMergeCoroutine.kt) for the chosen output name.
 */
public final class CheckPdfFilesForMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NextMergeFragment fragment;
    /**
     * Each entry pairs a file path with its password. The list object is passed as is to every
     * copy and to the merge call.
     */
    public final ArrayList<PathAndPassword> files;
    /**
     * A Ref.IntRef, so the merge call and whoever created this lambda read and write the same
     * counter object.
     */
    public final Ref.IntRef progress;
    public final String outputFileName;
    public int label;

    public CheckPdfFilesForMergeCoroutine(NextMergeFragment fragment, ArrayList<PathAndPassword> files, Ref.IntRef progress, String outputFileName, Continuation<? super CheckPdfFilesForMergeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.files = files;
        this.progress = progress;
        this.outputFileName = outputFileName;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new instance per invocation keeps the label state separate for each launch.
        return ((CheckPdfFilesForMergeCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CheckPdfFilesForMergeCoroutine(this.fragment, this.files, this.progress, this.outputFileName, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Suspending here returns the marker to the caller; the resume then enters case 1
                // with label already set to 1.
                if (CheckPdfFilesForMergeCoroutineKt.checkPdfFilesForMerge(this.fragment, this.files, this.progress, this.outputFileName, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Only rethrows a failure delivered on resume. A normal result ends with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
