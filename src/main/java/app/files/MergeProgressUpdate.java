package app.files;

import android.app.ProgressDialog;

import app.pdf.data.PdfFile;

import app.pdf.util.ProgressHolderSplit;

import ca.Unit;

import com.alvoTia.ui.NextMergeFragment;

import ea.Continuation;

import ga.DebugMetadata;
import ga.SuspendLambda;

import la.Function2;

import v2.Intrinsics;

import java.util.List;

import ads.core.ig2;

/**
 * Updates the shared progress dialog text with the merge count, for example "Merging  3 / 5".
 */
@DebugMetadata(c = "com.alvoTia.ui.NextMergeFragment$mergePdfs$2", f = "NextMergeFragment.kt", l = {}, m = "invokeSuspend")
public final class MergeProgressUpdate extends SuspendLambda implements Function2 {
    public final NextMergeFragment fragment;
    public final ma.h_2 mergeState;
    public final List<PdfFile> pdfList;

    public MergeProgressUpdate(NextMergeFragment nextMergeFragment, ma.h_2 mergeState, List<PdfFile> list, Continuation<? super MergeProgressUpdate> continuation) {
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
        ig2.e(result);
        String message = this.fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.mergingPdf)
                + "  " + this.mergeState.b + " / " + this.pdfList.size();
        Intrinsics.g(message, "message");
        try {
            ProgressDialog pd = ProgressHolderSplit.progressDialog;
            // The dialog exists only if the name callback could show it for a live MainActivity.
            if (pd != null) {
                pd.setMessage(message);
            }
        } catch (IllegalArgumentException ignored) {}
        return Unit.INSTANCE;
    }
}
