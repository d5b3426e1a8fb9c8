/*
 * Delivers the row id returned by dao.insertStarred to the caller's callback, as a coroutine body.
 * The insert task inside PdfRepository.insertStarred creates it after the insert, wraps it in
 * MainCoroutineBlock and launches it on the main dispatcher. invoke and create copy the callback
 * and id into a fresh instance, which is the one that runs the body.
 */
package app.models;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$insertStarred$1$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
public final class InsertStarredDelivery extends SuspendLambda implements Function1<Object, Object> {
    public final Function1<Long, Unit> callback;
    public final long value;

    public InsertStarredDelivery(Function1<? super Long, Unit> function1, long value, Continuation<? super InsertStarredDelivery> continuation) {
        super(1, (Continuation) continuation);
        this.callback = (Function1<Long, Unit>) function1;
        this.value = value;
    }

    @Override
    public Object invoke(Object p1) {
        return new InsertStarredDelivery(this.callback, this.value, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        // The id is boxed because Function1 takes objects; its value is exactly what the DAO
        // returned.
        this.callback.invoke(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertStarredDelivery(this.callback, this.value, (Continuation) completion);
    }
}
