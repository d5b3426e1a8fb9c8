/*
 * Kotlin one-argument function run with the merge output name. It shows a non-cancelable progress
 * dialog, stored in the static ProgressHolderSplit holder where later progress updates change its
 * message. It then launches CheckPdfFilesForMergeCoroutine in GlobalScope with the fragment, an
 * empty file list, a zeroed counter and the name.
 */
package app.files;

import android.app.Activity;
import android.app.ProgressDialog;

import app.pdf.data.PathAndPassword;

import app.pdf.util.ProgressHolderSplit;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.NextMergeFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class MergeNameCallback extends Lambda implements Function1 {
    public final NextMergeFragment fragment;

    public MergeNameCallback(NextMergeFragment nextMergeFragment) {
        super(1);
        this.fragment = nextMergeFragment;
    }

    @Override
    public Object invoke(Object name) {
        // The cast throws ClassCastException for a non-String argument, and a null name fails
        // checkNotNullParameter.
        String enteredName = (String) name;
        Intrinsics.checkNotNullParameter(enteredName, "name");

        ArrayList<PathAndPassword> files = new ArrayList<>();

        // requireActivity throws IllegalStateException if the fragment has been detached.
        Activity act = fragment.requireActivity();
        String loading = fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.loading);
        String analysing = fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.analysingPDFFiles);
        Intrinsics.checkNotNullExpressionValue(analysing, "getString(R.string.analysingPDFFiles)");

        // Without a live MainActivity no dialog is built and the holder keeps its previous value,
        // but the merge still starts.
        if (!act.isFinishing() && !act.isDestroyed() && (act instanceof MainActivity)) {
            ProgressHolderSplit.progressDialog =
                    new ProgressDialog(act, com.pdfviewer.pdfreader.eagle.apps.R.style.AppCompatAlertDialogStyle);

            ProgressDialog pd = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(pd);
            pd.setCancelable(false);

            pd = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(pd);
            pd.setTitle(loading);

            pd = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(pd);
            pd.setMessage(analysing);

            pd = ProgressHolderSplit.progressDialog;
            Intrinsics.checkNotNull(pd);
            pd.show();
        }

        // The counter starts at 0 and is passed by reference, so the coroutine shares this same
        // counter object.
        Ref.IntRef mergeState = new Ref.IntRef();
        fragment.merging = false;

        // GlobalScope binds the job to no lifecycle, so it is not cancelled with the fragment. The
        // returned Job is not kept.
        BuildersKt.launch(
                GlobalScope.INSTANCE,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new CheckPdfFilesForMergeCoroutine(
                        fragment,
                        files,
                        mergeState,
                        enteredName,
                        null
                )
        );

        return Unit.INSTANCE;
    }
}
