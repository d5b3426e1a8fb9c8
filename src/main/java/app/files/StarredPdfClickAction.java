/*
 * Click handler for a starred PDF item. When FileScanActivity is not fetching files, it passes the
 * item's path to the repository's existedRecent with a RecentListCallback, adds the item to
 * starred, and publishes it through MainActivity's dataState. While a fetch is running, it shows a
 * wait message instead: a custom toast layout below API 31 and a plain toast from API 31 on.
 */
package app.files;

import com.artifex.mupdfdemo.CustomToastFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import app.docview.FileScanActivity;
import app.pdf.data.StarredPdf;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.data.StarredViewModel;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.Objects;

public final class StarredPdfClickAction extends Lambda<Unit> implements Function1<StarredPdf, Unit> {
    public final StarredFragment host;

    public StarredPdfClickAction(StarredFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Unit invoke(StarredPdf obj) {
        StarredPdf starredPDF = (StarredPdf) obj;
        Intrinsics.checkNotNullParameter(starredPDF, "starredPDF");
        Objects.requireNonNull(FileScanActivity.Companion);
        // Reads a static flag on FileScanActivity; while it is set, the item is not opened and
        // only the toast is shown.
        if (!FileScanActivity.isFetchingPDF) {
            StarredFragment fragment = this.host;
            int i = StarredFragment.START_TAB;
            StarredViewModel viewModel = fragment.getViewModel();
            String pdfPath = starredPDF.pdfPath;
            RecentListCallback returnRecent = new RecentListCallback(this.host);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(pdfPath, "pdfPath");
            Intrinsics.checkNotNullParameter(returnRecent, "returnRecent");
            // The RecentListCallback rewrites the first entry of whatever list the repository
            // hands back, whenever it calls back, independent of the starred update that follows.
            viewModel.repository.existedRecent(pdfPath, returnRecent);
            this.host.getViewModel().addStarred(starredPDF);
            ((MainActivity) this.host.requireActivity()).dataState.setValue(starredPDF);
        } else {
            Context context = this.host.requireContext();
            String message = this.host.getString(R.string.pleaseWaitFetchingPDFFiles);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleaseWaitFetchingPDFFiles)");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(message, "message");
            // Below API 31 the toast is made with empty text and LENGTH_LONG, then
            // CustomToastFactory inflates view_custom_toast and the message goes into its
            // toastText view. From API 31 on, a plain short text toast carries the message
            // instead.
            if (Build.VERSION.SDK_INT < 31) {
                Toast showToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                LayoutInflater inflater = LayoutInflater.from(context);
                View toastView = showToast.getView();
                ViewGroup viewGroup = null;
                ViewParent parent;
                // The toast may have no view, and then null is passed as the parent for inflation.
                if (toastView == null) {
                    parent = null;
                } else {
                    parent = toastView.getParent();
                }
                ((TextView) CustomToastFactory.inflateToastView(inflater, R.layout.view_custom_toast,
                        parent instanceof ViewGroup ? (ViewGroup) parent : viewGroup, showToast,
                        R.id.toastText)).setText(message);
                showToast.show();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
