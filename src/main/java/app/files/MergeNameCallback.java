package app.files;

import android.app.Activity;
import android.app.ProgressDialog;

import app.pdf.data.PdfFile;

import app.pdf.util.ProgressHolderSplit;

import ca.Unit;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.NextMergeFragment;

import la.Function1;

import ma.Lambda;

import v2.Intrinsics;

import java.util.ArrayList;

/**
 * Handles the name entered for a merged PDF: shows a blocking progress dialog, then starts the
 * merge check coroutine.
 */
public final class MergeNameCallback extends Lambda implements Function1 {
    public final NextMergeFragment fragment;

    public MergeNameCallback(NextMergeFragment nextMergeFragment) {
        super(1);
        this.fragment = nextMergeFragment;
    }

    @Override
    public Object invoke(Object name) {
        String enteredName = (String) name;
        Intrinsics.g(enteredName, "name");

        ArrayList<PdfFile> files = new ArrayList<>();

        Activity act = fragment.p0();
        String loading = fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.loading);
        String analysing = fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.analysingPDFFiles);
        Intrinsics.f(analysing, "getString(R.string.analysingPDFFiles)");

        // The dialog is only shown for a live MainActivity, because a finishing or destroyed
        // activity cannot host a window.
        if (!act.isFinishing() && !act.isDestroyed() && (act instanceof MainActivity)) {
            // Stored statically so the merge progress updaters can later change its message.
            ProgressHolderSplit.progressDialog =
                    new ProgressDialog(act, com.pdfviewer.pdfreader.eagle.apps.R.style.AppCompatAlertDialogStyle);

            ProgressDialog pd = ProgressHolderSplit.progressDialog;
            Intrinsics.e(pd);
            // Not cancelable, so the user cannot dismiss it while files are being analysed.
            pd.setCancelable(false);

            pd = ProgressHolderSplit.progressDialog;
            Intrinsics.e(pd);
            pd.setTitle(loading);

            pd = ProgressHolderSplit.progressDialog;
            Intrinsics.e(pd);
            pd.setMessage(analysing);

            pd = ProgressHolderSplit.progressDialog;
            Intrinsics.e(pd);
            pd.show();
        }

        ma.h_2 mergeState = new ma.h_2();
        // Cleared before launch; the coroutine gets a fresh list and a fresh state holder for its
        // counter.
        fragment.merging = false;

        i.c_2.c(
                ta.r0_2.b,
                null,
                0,
                new CheckPdfFilesForMergeCoroutine(
                        fragment,
                        files,
                        mergeState,
                        enteredName,
                        null
                ),
                3,
                null
        );

        return Unit.INSTANCE;
    }
}
