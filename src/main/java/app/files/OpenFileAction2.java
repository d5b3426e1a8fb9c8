package app.files;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.pdf.data.RecentPdf;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.alvoTia.activities.DocViewActivity;

import java.io.File;
import java.util.Objects;

/**
 * Opens a recent file in a viewer, or shows the corrupted-file toast if it is missing or empty.
 */
public final class OpenFileAction2 extends ma.f_2 implements la.l_2 {
    public final /* synthetic */ RecentFragment recentFragment;

    public OpenFileAction2(RecentFragment recentFragment) {
        super(1);
        this.recentFragment = recentFragment;
    }

    @Override
    public Object invoke(Object o) {
        RecentPdf recentPdf = (RecentPdf) o;
        v2.w_2.g(recentPdf, "it");
        RecentFragment recentFragment = this.recentFragment;
        String str = recentPdf.path;
        int defaultIndex = RecentFragment.DEFAULT_INDEX;
        Objects.requireNonNull(recentFragment);
        // A file counts as openable only if it exists and its length cast to int is above zero.
        if (new File(str).exists() && ((int) new File(str).length()) > 0) {
            // Only the exact extensions "PDF" or "pdf" go to MuPDFActivity; every other extension,
            // including mixed case, opens in DocViewActivity.
            Intent intent = (FileExtensionUtils.hasExtension(str, "PDF") || FileExtensionUtils.hasExtension(str, "pdf")) ? new Intent(recentFragment.p0(), MuPDFActivity.class) : new Intent(recentFragment.p0(), DocViewActivity.class);
            intent.setAction("android.intent.action.VIEW");
            Uri fromFile = Uri.fromFile(new File(str));
            v2.w_2.f(fromFile, "fromFile(this)");
            intent.setData(fromFile);
            // The extra is the file's extension plus "_open_from_app_list", for example
            // "docx_open_from_app_list".
            intent.putExtra("openFrom", v2.w_2.k(ka.c_2.c(new File(str)), "_open_from_app_list"));
            recentFragment.B0(intent, ActivityOptions.makeSceneTransitionAnimation(recentFragment.p0()).toBundle());
        } else {
            Toast.makeText(recentFragment.q0(), recentFragment.D().getString(com.pdfviewer.pdfreader.eagle.apps.R.string.corruptedPdf), 0).show();
        }
        return ca.k_2.a;
    }
}
