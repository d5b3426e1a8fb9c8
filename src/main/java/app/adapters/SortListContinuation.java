/*
 * Main-thread step of an adapter sort. It tells the adapter that the whole data set changed and
 * then calls the caller's completion callback. SortListSuspend creates this step and launches it
 * on Dispatchers.Main once sorting has finished.
 */
package app.adapters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.alvoTia.adapters.CreatedPdfAdapter$sortList$1$1",
        f = "CreatedPdfAdapter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SortListContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final FileListState fileListState;

    public final Function0<Unit> onDone;

    @Override
    public Object invoke(Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it straight away with
        // Unit.
        return ((SortListContinuation) (Continuation) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any UI work, so neither the refresh nor onDone runs.
        ResultKt.throwOnFailure(result);
        // The full refresh comes first, so onDone runs against an adapter that already reflects
        // the new order.
        this.fileListState.notifyDataSetChanged();
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SortListContinuation(this.fileListState, this.onDone, completion);
    }

    public SortListContinuation(FileListState fileListState, Function0 onDone, Continuation continuation) {
        super(1, (Continuation) continuation);
        this.fileListState = fileListState;
        this.onDone = (Function0<Unit>) onDone;
    }
}
