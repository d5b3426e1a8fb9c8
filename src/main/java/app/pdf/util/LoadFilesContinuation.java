/*
 * Background step of the merge flow: MergeAction launches it on an IO-dispatcher scope. It appends
 * a File for each starred PDF of the fragment to the files list. It then hands the same fragment,
 * list and context to ShowMergeProgressContinuation on a main-thread scope. The list reference is
 * passed along unchanged, so the entries added here are the ones the main-thread step hands to
 * openMerge.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.ui.MainFragment;

import app.pdf.data.StarredPdf;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$6$1", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class LoadFilesContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final MainFragment fragment;
    public final ArrayList<File> files;
    public final Context context;

    // The continuation is the caller's completion, and the arity of 1 matches the single
    // Continuation parameter of invoke.
    public LoadFilesContinuation(MainFragment mainFragment, ArrayList<File> arrayList, Context context, Continuation<? super LoadFilesContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = mainFragment;
        this.files = arrayList;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each start runs on a fresh instance holding the same fragment, list and context.
        return (Continuation<Unit>) (Continuation) new LoadFilesContinuation(this.fragment, this.files, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((LoadFilesContinuation) (Continuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; otherwise that value is not used.
        ResultKt.throwOnFailure(obj);
        Iterable<StarredPdf> selectedPdfs = this.fragment.getStarredItems();
        // A null starred list adds nothing, but the merge step below is still launched with
        // whatever the list already held.
        if (selectedPdfs != null) {
            for (StarredPdf starredPdf : selectedPdfs) {
                this.files.add(new File(starredPdf.pdfPath));
            }
        }
        // Moves to the main thread because the next step dismisses a dialog and calls into the
        // fragment.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(new ShowMergeProgressContinuation(context, fragment, files, null), null));
        return Unit.INSTANCE;
    }
}
