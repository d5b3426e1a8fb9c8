package app.models;

import ads.core.ig2;
import ea.Continuation;
import ga.DebugMetadata;
import ga.SuspendLambda;
import la.Function1;
import ca.Unit;

@DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$insertStarred$1$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
public final class InsertStarredDelivery extends SuspendLambda implements Function1 {
    public final Function1<Long, Unit> callback;
    public final long value;

    public InsertStarredDelivery(Function1<? super Long, Unit> function1, long value, Continuation<? super InsertStarredDelivery> continuation) {
        super(1, (Continuation) continuation);
        this.callback = (Function1<Long, Unit>) function1;
        this.value = value;
    }

    @Override
    public Object invoke(Object p1) {
        // Builds a fresh instance per run, carrying the same callback and id.
        return new InsertStarredDelivery(this.callback, this.value, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows a failure passed in from the previous step before the callback runs.
        ig2.e(p1);
        this.callback.invoke(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertStarredDelivery(this.callback, this.value, (Continuation) completion);
    }
}
