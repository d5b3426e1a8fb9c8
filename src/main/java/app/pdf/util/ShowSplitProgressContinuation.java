/*
 * Shows the splitting progress dialog and stores it in ProgressHolderSplit.progressDialog so other
 * code can dismiss it. As a block taking a CoroutineScope and a Continuation, it runs in one step
 * with no suspension point.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.alvoTia.utils.SplitPDFKt$split$2", f = "SplitPDF.kt", l = {}, m = "invokeSuspend")
public final class ShowSplitProgressContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;

    public ShowSplitProgressContinuation(Activity activity, Continuation<? super ShowSplitProgressContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start runs on a fresh instance holding the same activity.
        return (Continuation<Unit>) (Continuation) new ShowSplitProgressContinuation(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowSplitProgressContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.activity;
        // The title comes from the loading string and the message from the splitting string.
        String string = activity.getString(R.string.loading);
        String string2 = activity.getString(R.string.splittingPDFFile);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.splittingPDFFile)");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(string2, "message");
        // The dialog is shown only for a live MainActivity; for any other Activity, or one that is
        // finishing or destroyed, the holder is left untouched and may still point to an earlier
        // dialog.
        if (!activity.isFinishing() && !activity.isDestroyed() && (activity instanceof MainActivity)) {
            // The new dialog overwrites the holder's reference without dismissing any dialog it
            // held before.
            ProgressHolderSplit.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            ProgressDialog progressDialog = ProgressHolderSplit.progressDialog;
            // Each step re-reads the static field, and checkNotNull throws NullPointerException if
            // it is null at that moment.
            Intrinsics.checkNotNull(progressDialog);
            // Not cancelable, so Back cannot close it while the split runs.
            progressDialog.setCancelable(false);
            ProgressDialog progressDialog2 = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(progressDialog2);
            progressDialog2.setTitle(string);
            ProgressDialog progressDialog3 = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(progressDialog3);
            progressDialog3.setMessage(string2);
            ProgressDialog progressDialog4 = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(progressDialog4);
            progressDialog4.show();
        }
        return Unit.INSTANCE;
    }
}
