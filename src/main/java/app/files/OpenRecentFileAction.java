/*
 * A one-argument callback that opens a RecentPdf tapped in the recent list. If the file exists and
 * reports a positive length, it starts a viewer activity on a file Uri with a scene-transition
 * animation. Otherwise it shows the corruptedPdf toast.
 */
package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.io.FilesKt;
import kotlin.Unit;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.pdf.data.RecentPdf;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.alvoTia.activities.DocViewActivity;

import java.io.File;
import java.util.Objects;

public final class OpenRecentFileAction extends Lambda<Unit> implements Function1<RecentPdf, Unit> {
    public final /* synthetic */ RecentFragment recentFragment;

    public OpenRecentFileAction(RecentFragment recentFragment) {
        super(1);
        this.recentFragment = recentFragment;
    }

    @Override
    public Unit invoke(RecentPdf o) {
        RecentPdf recentPdf = (RecentPdf) o;
        Intrinsics.checkNotNullParameter(recentPdf, "it");
        RecentFragment recentFragment = this.recentFragment;
        String str = recentPdf.pdfPath;
        int defaultIndex = RecentFragment.DEFAULT_INDEX;
        // Throws a NullPointerException if the action was built without a fragment.
        Objects.requireNonNull(recentFragment);
        // Missing or zero-length files never reach a viewer; they fall through to the toast below.
        if (new File(str).exists() && ((int) new File(str).length()) > 0) {
            // The extension test is case-sensitive, so both spellings are tried. report.pdf and
            // report.PDF open in MuPDFActivity, while report.Pdf or report.docx go to
            // DocViewActivity.
            Intent intent = (FileExtensionUtils.hasExtension(str, "PDF") || FileExtensionUtils.hasExtension(str, "pdf")) ? new Intent(recentFragment.requireActivity(), MuPDFActivity.class) : new Intent(recentFragment.requireActivity(), DocViewActivity.class);
            intent.setAction("android.intent.action.VIEW");
            Uri fromFile = Uri.fromFile(new File(str));
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
            intent.setData(fromFile);
            // Tags the launch with the file's extension. For example, report.docx gives
            // docx_open_from_app_list.
            intent.putExtra("openFrom", Intrinsics.stringPlus(FilesKt.getExtension(new File(str)), "_open_from_app_list"));
            recentFragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(recentFragment.requireActivity()).toBundle());
        } else {
            Toast.makeText(recentFragment.requireContext(), recentFragment.getResources().getString(com.pdfviewer.pdfreader.eagle.apps.R.string.corruptedPdf), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
