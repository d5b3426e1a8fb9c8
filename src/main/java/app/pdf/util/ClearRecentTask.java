/*
 * Collects the file paths of the fragment's selected recent items into a shared list, then hands
 * off to ClearRecentFinishTask on the main dispatcher. The list passed in is appended to, not
 * replaced, and the same instance goes to the finish step, so that step sees every path added
 * here. The launch does not wait: this body returns Unit while the finish step is still pending.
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

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$3$1", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ClearRecentTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final MainFragment $fragment;
    public final ArrayList<File> $files;

    // Parameter order is fragment, files, context, unlike ClearRecentFinishTask, which takes
    // context first.
    public ClearRecentTask(MainFragment mainFragment, ArrayList<File> arrayList, Context context, Continuation<? super ClearRecentTask> continuation) {
        super(1, (Continuation) continuation);
        this.$fragment = mainFragment;
        this.$files = arrayList;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Creates a copy bound to the given continuation and runs its body synchronously, always
        // returning Unit.
        ClearRecentTask task = new ClearRecentTask(this.$fragment, this.$files, this.$context, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Returns a new instance bound to the supplied continuation, sharing the same fragment,
        // list and context.
        return (Continuation<Unit>) (Continuation) new ClearRecentTask(this.$fragment, this.$files, this.$context, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before any work is done.
        ResultKt.throwOnFailure(obj);
        // A null result means there is nothing to add; the loop is skipped, and the finish step
        // still runs with the list as it was given.
        Iterable<RecentPdf> selected = this.$fragment.getRecentItems();
        if (selected != null) {
            ArrayList<File> files = this.$files;
            for (RecentPdf recentPdf : selected) {
                // Each selected item becomes a File built from its pdfPath, so two selected items
                // add two entries in selection order.
                files.add(new File(recentPdf.pdfPath));
            }
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A new scope on the main dispatcher runs the finish step, which touches the activity's
        // dialog and the fragment, after every path has been added.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(new ClearRecentFinishTask(this.$context, this.$fragment, this.$files, null), null));
        return Unit.INSTANCE;
    }
}
