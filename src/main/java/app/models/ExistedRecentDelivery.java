/*
 * Hands the result of a recent-PDF lookup to a caller's callback, as a coroutine body. The query
 * task inside PdfRepository.existedRecent builds it with the DAO's list, wraps it in
 * MainCoroutineBlock and launches it on the main dispatcher. The callback therefore runs there,
 * after the IO-side query has finished. invoke and create copy the callback and list into a fresh
 * instance.
 */
package app.models;

import java.util.List;

import kotlin.ResultKt;
import app.pdf.data.RecentPdf;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$existedRecent$1$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
public final class ExistedRecentDelivery extends SuspendLambda implements Function1<Object, Object> {
    public final Function1<List<RecentPdf>, Unit> callback;
    public final List<RecentPdf> list;

    public ExistedRecentDelivery(Function1<? super List<RecentPdf>, Unit> function1, List<RecentPdf> list, Continuation<? super ExistedRecentDelivery> continuation) {
        super(1, (Continuation) continuation);
        this.callback = (Function1<List<RecentPdf>, Unit>) (Function1) function1;
        this.list = list;
    }

    @Override
    public Object invoke(Object p1) {
        return new ExistedRecentDelivery(this.callback, this.list, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        // The list goes through exactly as the DAO returned it, and an empty list still reaches
        // the callback.
        this.callback.invoke(this.list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExistedRecentDelivery(this.callback, this.list, (Continuation) completion);
    }
}
