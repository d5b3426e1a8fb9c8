/*
 * A one-argument callback that takes a recent-file record, deletes it through the recent view
 * model's repository, then shows a short toast with the fileNotExisted string and returns Unit.
 */
package app.files;

import android.widget.Toast;

import com.alvoTia.data.RecentViewModel;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.Objects;

import app.pdf.data.RecentPdf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentRemoveAction extends Lambda<Unit> implements Function1<RecentPdf, Unit> {
    public final RecentFragment fragment;

    public RecentRemoveAction(RecentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(RecentPdf recentPdf) {
        RecentPdf recentPdf2 = recentPdf;
        Intrinsics.checkNotNullParameter(recentPdf2, "it");
        RecentFragment recentFragment = this.fragment;
        int i = RecentFragment.DEFAULT_INDEX;
        RecentViewModel viewModel = recentFragment.getViewModel();
        // Throws NullPointerException if the fragment returns no view model, and the delete and
        // the toast are then skipped.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(recentPdf2, "recentPDF");
        viewModel.repository.deleteRecent(recentPdf2);
        // The toast is shown as soon as deleteRecent returns, and nothing here checks whether the
        // delete had any effect.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getResources().getString(R.string.fileNotExisted), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
