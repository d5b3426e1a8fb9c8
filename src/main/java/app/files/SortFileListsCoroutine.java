/*
 * A two-argument suspend lambda, written in Kotlin's coroutine state-machine form, that calls
 * sortLists on the held FilesFragment. invoke builds a fresh copy through create and starts it.
 * invokeSuspend uses label to tell a first start from a resume after a suspension.
 */
package app.files;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that re-sorts the file lists: runs FilesFragment.sortLists() (see
 * SortFileListsCoroutine.kt) after the sort dialog has saved a new order.
 */
public final class SortFileListsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilesFragment fragment;
    /**
     * 0 before the first run, 1 once sortLists has been called; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public SortFileListsCoroutine(FilesFragment fragment, Continuation<? super SortFileListsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a new instance, so one launch's label never affects another.
        return ((SortFileListsCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SortFileListsCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // label is set to 1 before the call. If sortLists suspends, the resume therefore
                // enters case 1 and only rethrows a failure carried in result.
                if (SortFileListsCoroutineKt.sortLists(this.fragment, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
