/*
 * Runs as a one-argument suspend block whose body stores a RecentPdf through the repository's DAO
 * and returns Unit without suspending. create and invoke each build a fresh block over the same
 * repository and row, so the write can be started more than once; invoke runs the body directly
 * with Unit as its resumed value.
 */
package models;

import app.models.PdfRepository;
import app.pdf.data.RecentPdf;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Body of ViewPDFViewModel.markViewed: writes the viewed document into the recent table (id 0 adds
 * a row, an existing id replaces it).
 */
public final class MarkViewedBlock extends SuspendLambda implements Function1<Object, Object> {
    public final PdfRepository repository;
    public final RecentPdf recent;

    public MarkViewedBlock(PdfRepository repository, RecentPdf recent, Continuation<? super MarkViewedBlock> continuation) {
        super(1, (Continuation) continuation);
        this.repository = repository;
        this.recent = recent;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // A block resumed with a failure rethrows it before any write happens.
        ResultKt.throwOnFailure(p1);
        this.repository.dao.insertRecent(this.recent);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MarkViewedBlock(this.repository, this.recent, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1) {
        return new MarkViewedBlock(this.repository, this.recent, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
