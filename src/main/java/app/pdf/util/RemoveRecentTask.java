/*
 * Background step of the removal flow, launched by RemoveClick on the IO dispatcher. It reads the
 * fragment's selected recent items, deletes each through the PdfDao, and then launches
 * RemoveRecentFinishTask on the main dispatcher. Deletions run one item at a time in selection
 * order. The finish step is launched only after every deleteRecent call has returned, so the toast
 * follows the deletes.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.ui.MainFragment;

import app.pdf.data.PdfDao;
import app.pdf.data.RecentPdf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$2$1", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class RemoveRecentTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final MainFragment $fragment;
    public final PdfDao $recentList;

    // Parameter order is fragment, DAO, context, matching the call in RemoveClick.
    public RemoveRecentTask(MainFragment mainFragment, PdfDao pdfDao, Context context, Continuation<? super RemoveRecentTask> continuation) {
        super(1, (Continuation) continuation);
        this.$fragment = mainFragment;
        this.$recentList = pdfDao;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a copy bound to the given continuation and runs its body at once, always
        // returning Unit.
        RemoveRecentTask task = new RemoveRecentTask(this.$fragment, this.$recentList, this.$context, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Returns a new instance with the same fragment, DAO and context, bound to the supplied
        // continuation.
        return (Continuation<Unit>) (Continuation) new RemoveRecentTask(this.$fragment, this.$recentList, this.$context, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any deletion.
        ResultKt.throwOnFailure(obj);
        // The selection is read here, on the IO thread; a null result skips all deletes, but the
        // finish step still runs and still shows the toast.
        Iterable<RecentPdf> selected = this.$fragment.getRecentItems();
        if (selected != null) {
            PdfDao pdfDao = this.$recentList;
            for (RecentPdf recentPdf : selected) {
                // If deleteRecent throws, the exception leaves this body, the remaining items are
                // not deleted, and the finish step is not launched.
                pdfDao.deleteRecent(recentPdf);
            }
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A new main-dispatcher scope runs the finish step, which updates the toolbar and shows a
        // toast.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(new RemoveRecentFinishTask(this.$fragment, this.$context, null), null));
        return Unit.INSTANCE;
    }
}
