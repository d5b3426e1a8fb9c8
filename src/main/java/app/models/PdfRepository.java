package app.models;

import java.util.List;

import d5.k7_2;
import i.c_2;
import app.pdf.data.PdfDao;
import app.pdf.data.RecentPdf;
import app.pdf.data.StarredPdf;
import ta.CoroutineDispatcher;
import ta.Dispatchers;
import va.k_2;
import v2.w_2;
import ads.core.ig2;
import ea.Continuation;
import ga.DebugMetadata;
import ga.SuspendLambda;
import app.pdf.util.IoCoroutineBlock;
import app.pdf.util.MainCoroutineBlock;
import la.Function1;
import ca.Unit;

/**
 * Wraps the DAO. Writes and queries run on the IO dispatcher, and results come back to callbacks
 * on the main dispatcher.
 */
public final class PdfRepository {
    public final PdfDao dao;

    /**
     * Fire-and-forget: returns before the update runs, reports neither completion nor failure, and
     * gives no ordering against other calls.
     */
    public final void updateStarred(StarredPdf starred) {
        UpdateStarredContinuation task = new UpdateStarredContinuation(this, starred, null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    /**
     * Fire-and-forget: returns before the update runs, reports neither completion nor failure.
     */
    public final void updateRecent(RecentPdf recent) {
        UpdateRecentContinuation task = new UpdateRecentContinuation(this, recent, null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    /**
     * Fire-and-forget: returns before the delete runs, so a later query may still see the row.
     */
    public final void deleteStarred(StarredPdf starred) {
        DeleteStarredContinuation task = new DeleteStarredContinuation(this, starred, null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    /**
     * Fire-and-forget: returns before the delete runs, so a later query may still see the row.
     */
    public final void deleteRecent(RecentPdf recent) {
        DeleteRecentContinuation task = new DeleteRecentContinuation(this, recent, null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    /**
     * Unlike the other methods, this queries the DAO and calls back synchronously on the caller's
     * thread, which may block it.
     */
    public final void count(String id, Function1<? super Integer, Unit> callback) {
        callback.invoke(Integer.valueOf(this.dao.count(id)));
    }

    public final void insertStarred(StarredPdf starred, Function1<? super Long, Unit> callback) {
        // Inserts on the IO dispatcher, then hands the new row id to the callback on the main dispatcher
        @DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$insertStarred$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
        final class InsertStarredTask extends SuspendLambda implements Function1 {
            public InsertStarredTask(Continuation<? super InsertStarredTask> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object p1) {
                return new InsertStarredTask((Continuation) p1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object p1) {
                ig2.e(p1);
                // The insert finishes before delivery is scheduled, so the callback always sees
                // the committed row id.
                long rowId = PdfRepository.this.dao.insertStarred(starred);
                InsertStarredDelivery delivery = new InsertStarredDelivery(callback, rowId, null);
                CoroutineDispatcher dispatcher = Dispatchers.a;
                // The callback runs on the main dispatcher and never on the IO thread that ran the
                // insert.
                c_2.c(k7_2.a(k_2.a), null, 0, new MainCoroutineBlock(delivery, null), 3, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new InsertStarredTask((Continuation) completion);
            }
        }
        // Passing no continuation starts a fresh coroutine with no parent to cancel it.
        InsertStarredTask task = new InsertStarredTask(null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    public final void existedStarred(String id, Function1<? super List<StarredPdf>, Unit> callback) {
        // Queries on the IO dispatcher, then hands the result to the callback on the main dispatcher
        @DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$existedStarred$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
        final class ExistedStarredQuery extends SuspendLambda implements Function1 {
            public ExistedStarredQuery(Continuation<? super ExistedStarredQuery> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object p1) {
                return new ExistedStarredQuery((Continuation) p1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object p1) {
                ig2.e(p1);
                // The list is handed over as returned; an empty list means no match.
                List<StarredPdf> list = PdfRepository.this.dao.findStarred(id);
                ExistedStarredDelivery delivery = new ExistedStarredDelivery(callback, list, null);
                CoroutineDispatcher dispatcher = Dispatchers.a;
                c_2.c(k7_2.a(k_2.a), null, 0, new MainCoroutineBlock(delivery, null), 3, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExistedStarredQuery((Continuation) completion);
            }
        }
        // Passing no continuation starts a fresh coroutine with no parent to cancel it.
        ExistedStarredQuery task = new ExistedStarredQuery(null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    public final void existedRecent(String id, Function1<? super List<RecentPdf>, Unit> callback) {
        // Queries on the IO dispatcher, then hands the result to the callback on the main dispatcher
        @DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$existedRecent$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
        final class ExistedRecentQuery extends SuspendLambda implements Function1 {
            public ExistedRecentQuery(Continuation<? super ExistedRecentQuery> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object p1) {
                return new ExistedRecentQuery((Continuation) p1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object p1) {
                ig2.e(p1);
                // The list is handed over as returned; an empty list means no match.
                List<RecentPdf> list = PdfRepository.this.dao.findRecent(id);
                ExistedRecentDelivery delivery = new ExistedRecentDelivery(callback, list, null);
                CoroutineDispatcher dispatcher = Dispatchers.a;
                c_2.c(k7_2.a(k_2.a), null, 0, new MainCoroutineBlock(delivery, null), 3, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExistedRecentQuery((Continuation) completion);
            }
        }
        // Passing no continuation starts a fresh coroutine with no parent to cancel it.
        ExistedRecentQuery task = new ExistedRecentQuery(null);
        c_2.c(k7_2.a(Dispatchers.b), null, 0, new IoCoroutineBlock(task, null), 3, null);
    }

    public PdfRepository(PdfDao pdfDao) {
        w_2.g(pdfDao, "dao");
        this.dao = pdfDao;
    }
}
