/*
 * Writes an update for one recent-PDF record through the repository's DAO, as a coroutine body.
 * PdfRepository.updateRecent builds it with a null completion, wraps it in IoCoroutineBlock and
 * launches it on the IO dispatcher. create and invoke each build a fresh instance holding the same
 * repository and record, and that instance is the one that runs the body.
 */
package app.models;

import kotlin.ResultKt;
import app.pdf.data.RecentPdf;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$updateRecent$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
public final class UpdateRecentContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final PdfRepository repository;
    public final RecentPdf recent;

    public UpdateRecentContinuation(PdfRepository repository, RecentPdf recent, Continuation<? super UpdateRecentContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.repository = repository;
        this.recent = recent;
    }


    @Override
    public final Object invokeSuspend(Object p1) {
        // A failure handed in as the resume value is rethrown here, so the update is skipped.
        ResultKt.throwOnFailure(p1);
        this.repository.dao.updateRecent(this.recent);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateRecentContinuation(this.repository, this.recent, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1) {
        return new UpdateRecentContinuation(this.repository, this.recent, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
