/*
 * Runs PdfDao work for starred and recent PDF records. The update and delete methods each launch
 * one coroutine on the IO dispatcher and return at once, with no result. insertStarred,
 * existedStarred and existedRecent run their DAO call on IO, then launch a second coroutine on the
 * main dispatcher to pass the result to the callback, so that callback runs later and on main.
 * count is synchronous. Each launch creates a new CoroutineScope, so callers cannot cancel or
 * await the work, and two calls made back to back may run in either order.
 */
package app.models;

import java.util.List;

import app.pdf.data.PdfDao;
import app.pdf.data.RecentPdf;
import app.pdf.data.StarredPdf;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.pdf.util.IoCoroutineBlock;
import app.pdf.util.MainCoroutineBlock;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PdfRepository {
    /**
     * Read directly by the update and delete continuation classes and by the local task classes.
     * It is set once by the constructor, which rejects null.
     */
    public final PdfDao dao;

    /**
     * Fire-and-forget: this returns before the update runs, and an exception the DAO throws on the
     * IO thread does not reach this caller.
     */
    public final void updateStarred(StarredPdf starred) {
        UpdateStarredContinuation task = new UpdateStarredContinuation(this, starred, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    /**
     * Same pattern as updateStarred, for a recent record. There is no completion signal, so a read
     * made right after this call may still see the old row.
     */
    public final void updateRecent(RecentPdf recent) {
        UpdateRecentContinuation task = new UpdateRecentContinuation(this, recent, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    /**
     * Launches the delete on IO and returns immediately. An update launched just before it is not
     * guaranteed to run first.
     */
    public final void deleteStarred(StarredPdf starred) {
        DeleteStarredContinuation task = new DeleteStarredContinuation(this, starred, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    /**
     * Same fire-and-forget delete, for a recent record.
     */
    public final void deleteRecent(RecentPdf recent) {
        DeleteRecentContinuation task = new DeleteRecentContinuation(this, recent, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    /**
     * Unlike the other methods, this runs the DAO lookup on the calling thread and calls the
     * callback before returning. The id is passed as getStarredIdByPath's argument, and the int it
     * returns is boxed unchanged.
     */
    public final void count(String id, Function1<? super Integer, Unit> callback) {
        callback.invoke(Integer.valueOf(this.dao.getStarredIdByPath(id)));
    }

    public final void insertStarred(StarredPdf starred, Function1<? super Long, Unit> callback) {
        // Inserts on the IO dispatcher, then hands the new row id to the callback on the main dispatcher
        @DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$insertStarred$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
        final class InsertStarredTask extends SuspendLambda implements Function1<Object, Object> {
            public InsertStarredTask(Continuation<? super InsertStarredTask> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object p1) {
                return new InsertStarredTask((Continuation) p1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object p1) {
                ResultKt.throwOnFailure(p1);
                // starred and callback are captured from insertStarred's parameters, so any copy
                // made by create uses the same record and callback.
                long rowId = PdfRepository.this.dao.insertStarred(starred);
                InsertStarredDelivery delivery = new InsertStarredDelivery(callback, rowId, null);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The delivery is launched, not awaited: this task finishes right after, and the
                // callback runs on main once that coroutine is scheduled.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(delivery, null));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new InsertStarredTask((Continuation) completion);
            }
        }
        // Built with no completion; the launch on IO is what runs it, so this method returns
        // before the insert or the callback happens.
        InsertStarredTask task = new InsertStarredTask(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    public final void existedStarred(String id, Function1<? super List<StarredPdf>, Unit> callback) {
        // Queries on the IO dispatcher, then hands the result to the callback on the main dispatcher
        @DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$existedStarred$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
        final class ExistedStarredQuery extends SuspendLambda implements Function1<Object, Object> {
            public ExistedStarredQuery(Continuation<? super ExistedStarredQuery> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object p1) {
                return new ExistedStarredQuery((Continuation) p1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object p1) {
                ResultKt.throwOnFailure(p1);
                // The id is used as the path for the lookup, and an empty result is delivered like
                // any other.
                List<StarredPdf> list = PdfRepository.this.dao.getStarredByPath(id);
                ExistedStarredDelivery delivery = new ExistedStarredDelivery(callback, list, null);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Switches to main for delivery; this IO task returns without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(delivery, null));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExistedStarredQuery((Continuation) completion);
            }
        }
        ExistedStarredQuery task = new ExistedStarredQuery(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    public final void existedRecent(String id, Function1<? super List<RecentPdf>, Unit> callback) {
        // Queries on the IO dispatcher, then hands the result to the callback on the main dispatcher
        @DebugMetadata(c = "com.alvoTia.data.RepositoryRoomPDF$existedRecent$1", f = "RepositoryRoomPDF.kt", l = {}, m = "invokeSuspend")
        final class ExistedRecentQuery extends SuspendLambda implements Function1<Object, Object> {
            public ExistedRecentQuery(Continuation<? super ExistedRecentQuery> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object p1) {
                return new ExistedRecentQuery((Continuation) p1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object p1) {
                ResultKt.throwOnFailure(p1);
                // Same query-then-deliver sequence as existedStarred, against recent records.
                List<RecentPdf> list = PdfRepository.this.dao.getRecentByPath(id);
                ExistedRecentDelivery delivery = new ExistedRecentDelivery(callback, list, null);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(delivery, null));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExistedRecentQuery((Continuation) completion);
            }
        }
        ExistedRecentQuery task = new ExistedRecentQuery(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(task, null));
    }

    /**
     * A null dao throws here, so every method can use dao without checks.
     */
    public PdfRepository(PdfDao pdfDao) {
        Intrinsics.checkNotNullParameter(pdfDao, "dao");
        this.dao = pdfDao;
    }
}
