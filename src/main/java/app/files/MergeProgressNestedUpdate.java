/*
 * Coroutine block that rewrites the shared progress dialog's message with merge progress. It uses
 * the fragment's mergingPdf string, the b value of mergeState and the size of the PdfFile list.
 * create copies the captured fragment, state and list into a fresh instance bound to the given
 * continuation, and invoke runs that instance once with Unit.
 */
package app.files;

import android.app.ProgressDialog;

import app.pdf.data.PdfFile;

import app.pdf.util.ProgressHolderSplit;

import kotlin.Unit;

import com.alvoTia.ui.NextMergeFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.ResultKt;

@DebugMetadata(c = "com.alvoTia.ui.NextMergeFragment$mergePdfs$3$1", f = "NextMergeFragment.kt", l = {}, m = "invokeSuspend")
public final class MergeProgressNestedUpdate extends SuspendLambda implements Function2 {
    public final NextMergeFragment fragment;
    public final ma.h_2 mergeState;
    public final List<PdfFile> pdfList;

    public MergeProgressNestedUpdate(NextMergeFragment nextMergeFragment, ma.h_2 mergeState, List<PdfFile> list, Continuation<? super MergeProgressNestedUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = nextMergeFragment;
        this.mergeState = mergeState;
        this.pdfList = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((MergeProgressNestedUpdate) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MergeProgressNestedUpdate(this.fragment, this.mergeState, this.pdfList, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the block is resumed with a failed result, before any dialog is
        // touched.
        ResultKt.throwOnFailure(result);
        // With b at 3 and a 10-item list, the message is the mergingPdf text, two spaces, then "3
        // / 10".
        String message = this.fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.mergingPdf)
                + "  " + this.mergeState.b + " / " + this.pdfList.size();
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
