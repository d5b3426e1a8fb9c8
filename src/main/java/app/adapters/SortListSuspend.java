/*
 * Background step of FileListState.sortList. It sorts the adapter's own items list in place for
 * the requested mode. It then launches SortListContinuation on a new main-dispatcher scope, which
 * refreshes the list and calls onComplete. A caught exception while sorting does not stop that
 * hand-off, so the main-thread step still runs.
 */
package app.adapters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.pdf.util.MainCoroutineBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
        c = "com.alvoTia.adapters.CreatedPdfAdapter$sortList$1",
        f = "CreatedPdfAdapter.kt",
        l = {},
        m = "invokeSuspend"
)
final class SortListSuspend extends SuspendLambda implements Function1<Object, Object> {
    private final FileListState adapter;
    private final int sortMode;
    private final Function0<Unit> onComplete;

    @Override
    public Object invoke(Object continuation) {
        // Creates a fresh instance for the given continuation and runs its body with Unit.
        return ((SortListSuspend) (Continuation) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            // The returned list is the same instance as adapter.items, so the return value is not
            // needed. The RecyclerView is only notified later, from the main thread.
            FileListState.sortByMode(this.adapter, this.sortMode, this.adapter.items);
        } catch (Exception ignored) {
            // sorting errors are ignored; the list is refreshed anyway
        }

        // This step is reached whether the sort succeeded or threw an Exception, so onComplete
        // still runs in both cases.
        SortListContinuation sc = new SortListContinuation(this.adapter, this.onComplete, (Continuation) null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(sc, (Continuation) null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SortListSuspend(this.adapter, this.sortMode, this.onComplete, completion);
    }

    SortListSuspend(FileListState adapter, int sortMode, Function0 onComplete, Continuation continuation) {
        // The value 1 is the lambda's arity: invoke takes just the continuation.
        super(1, (Continuation) continuation);
        this.adapter = adapter;
        this.sortMode = sortMode;
        this.onComplete = (Function0<Unit>) onComplete;
    }
}
