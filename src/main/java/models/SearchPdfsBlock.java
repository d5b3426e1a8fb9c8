/*
 * Runs as a one-argument suspend block: the DAO lookup runs on whichever thread runs the block,
 * and only the delivery of its result is launched as a new coroutine on the main dispatcher. The
 * block returns Unit once that coroutine is launched, without waiting for the callback. create and
 * invoke each build a fresh block over the same repository, query and callback.
 */
package models;

import java.util.List;

import app.models.ExistedRecentDelivery;
import app.models.PdfRepository;
import app.pdf.data.RecentPdf;
import app.pdf.util.MainCoroutineBlock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Body of ViewPDFViewModel.searchPdfs: looks up the recent rows with the given name, then hands them
 * to the callback on the main dispatcher.
 */
public final class SearchPdfsBlock extends SuspendLambda implements Function1<Object, Object> {
    public final PdfRepository repository;
    public final String query;
    public final Function1<List<RecentPdf>, Unit> callback;

    public SearchPdfsBlock(PdfRepository repository, String query, Function1<? super List<RecentPdf>, Unit> callback, Continuation<? super SearchPdfsBlock> continuation) {
        super(1, (Continuation) continuation);
        this.repository = repository;
        this.query = query;
        this.callback = (Function1<List<RecentPdf>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        // The query goes to getRecentByName unchanged; in PdfRepositoryTest, "a.pdf" finds the row
        // stored for "/d/a.pdf".
        List<RecentPdf> list = this.repository.dao.getRecentByName(this.query);
        ExistedRecentDelivery delivery = new ExistedRecentDelivery(this.callback, list, null);
        // The scope is made for this one launch and is not tied to the caller, so the callback
        // runs on the main thread after this body has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(delivery, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SearchPdfsBlock(this.repository, this.query, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1) {
        return new SearchPdfsBlock(this.repository, this.query, this.callback, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
