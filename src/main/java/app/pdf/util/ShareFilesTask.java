/*
 * Collects the file paths of the fragment's selected recent items into the shared list on a
 * background thread, then launches ShareFilesFinishTask on the main dispatcher to share them. The
 * list passed in is appended to, not cleared, and the same instance goes to the finish step. That
 * step is launched only after every path has been added.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.ui.MainFragment;

import app.pdf.data.RecentPdf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$1$1", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ShareFilesTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final MainFragment $fragment;
    public final ArrayList<File> $files;

    // Parameter order is fragment, files, context, matching ShareClick; the finish step takes
    // context first.
    public ShareFilesTask(MainFragment mainFragment, ArrayList<File> arrayList, Context context, Continuation<? super ShareFilesTask> continuation) {
        super(1, (Continuation) continuation);
        this.$fragment = mainFragment;
        this.$files = arrayList;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Creates a copy bound to the given continuation and runs its body synchronously, always
        // returning Unit.
        ShareFilesTask task = new ShareFilesTask(this.$fragment, this.$files, this.$context, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Returns a new instance bound to the supplied continuation, sharing the same fragment,
        // list and context.
        return (Continuation<Unit>) (Continuation) new ShareFilesTask(this.$fragment, this.$files, this.$context, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before the list is touched.
        ResultKt.throwOnFailure(obj);
        // A null selection adds nothing, and the finish step still runs with the list as it was
        // given.
        Iterable<RecentPdf> selected = this.$fragment.getRecentItems();
        if (selected != null) {
            ArrayList<File> files = this.$files;
            for (RecentPdf recentPdf : selected) {
                // Each item adds one File built from its pdfPath, so three selected items add
                // three entries in selection order.
                files.add(new File(recentPdf.pdfPath));
            }
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Sharing starts an activity-level action, so the finish step runs in a new scope on the
        // main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(new ShareFilesFinishTask(this.$context, this.$files, this.$fragment, null), null));
        return Unit.INSTANCE;
    }
}
