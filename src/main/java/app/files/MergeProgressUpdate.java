/*
 * Coroutine block that writes merge progress into the shared progress dialog. The message is the
 * fragment's mergingPdf string, two spaces, the current value of the mergeState IntRef, a slash
 * and the number of PathAndPassword entries. create copies the captured fragment, counter and list
 * into a new instance bound to the given continuation, and invoke runs that copy once with Unit.
 */
package app.files;

import android.app.ProgressDialog;

import app.pdf.data.PathAndPassword;

import app.pdf.util.ProgressHolderSplit;

import com.alvoTia.ui.NextMergeFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.alvoTia.ui.NextMergeFragment$mergePdfs$2", f = "NextMergeFragment.kt", l = {}, m = "invokeSuspend")
public final class MergeProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NextMergeFragment fragment;
    public final Ref.IntRef mergeState;
    public final List<PathAndPassword> pdfList;

    public MergeProgressUpdate(NextMergeFragment nextMergeFragment, Ref.IntRef mergeState, List<PathAndPassword> list, Continuation<? super MergeProgressUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = nextMergeFragment;
        this.mergeState = mergeState;
        this.pdfList = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((MergeProgressUpdate) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MergeProgressUpdate(this.fragment, this.mergeState, this.pdfList, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block is resumed with a failed result, before the dialog is touched.
        ResultKt.throwOnFailure(result);
        // element is read when the block runs, so with element 2 and a 5-entry list the text ends
        // in "2 / 5".
        String message = this.fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.mergingPdf)
                + "  " + this.mergeState.element + " / " + this.pdfList.size();
        Intrinsics.checkNotNullParameter(message, "message");
        // A null holder skips the update, and an IllegalArgumentException from setMessage is
        // dropped so the block still returns Unit.
        try {
            ProgressDialog pd = ProgressHolderSplit.progressDialog;
            if (pd != null) {
                pd.setMessage(message);
            }
        } catch (IllegalArgumentException ignored) {}
        return Unit.INSTANCE;
    }
}
