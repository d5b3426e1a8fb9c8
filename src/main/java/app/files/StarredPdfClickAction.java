package app.files;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import app.docview.FileScanActivity;
import app.models.RecentCallback;
import app.pdf.data.StarredPdf;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.data.StarredViewModel;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.Objects;

/**
 * Handles a tap on a starred item: updates its recent entry, stars it and publishes it, unless a
 * file scan is still running.
 */
public final class StarredPdfClickAction extends ma.f_2 implements la.l_2 {
    public final StarredFragment host;

    public StarredPdfClickAction(StarredFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        StarredPdf starredPDF = (StarredPdf) obj;
        v2.w_2.g(starredPDF, "starredPDF");
        Objects.requireNonNull(FileScanActivity.Companion);
        // While the scan is fetching files the tap only shows a wait message.
        if (!FileScanActivity.isFetchingPDF) {
            StarredFragment fragment = this.host;
            int i = StarredFragment.START_TAB;
            StarredViewModel viewModel = fragment.getViewModel();
            String pdfPath = starredPDF.path;
            RecentListCallback returnRecent = new RecentListCallback(this.host);
            Objects.requireNonNull(viewModel);
            v2.w_2.g(pdfPath, "pdfPath");
            v2.w_2.g(returnRecent, "returnRecent");
            // The recent lookup is asynchronous; RecentListCallback applies its update later,
            // independently of the steps below.
            viewModel.repository.getRecentByPath(pdfPath, new RecentCallback(returnRecent));
            this.host.getViewModel().addStarred(starredPDF);
            ((MainActivity) this.host.p0()).dataState.h(starredPDF);
        } else {
            Context context = this.host.q0();
            String message = this.host.H(R.string.pleaseWaitFetchingPDFFiles);
            v2.w_2.f(message, "getString(R.string.pleaseWaitFetchingPDFFiles)");
            v2.w_2.g(context, "<this>");
            v2.w_2.g(message, "message");
            // Below API 31 a custom toast layout is inflated; from API 31 on, a plain short toast
            // is used.
            if (Build.VERSION.SDK_INT < 31) {
                // Long duration for the custom toast; its text is set from the inflated layout,
                // not here.
                Toast showToast = Toast.makeText(context, "", 1);
                LayoutInflater inflater = LayoutInflater.from(context);
                View toastView = showToast.getView();
                ViewGroup viewGroup = null;
                ViewParent parent;
                if (toastView == null) {
                    parent = null;
                } else {
                    parent = toastView.getParent();
                }
                ((TextView) com.artifex.mupdfdemo.g_2.a(inflater, R.layout.view_custom_toast,
                        parent instanceof ViewGroup ? (ViewGroup) parent : viewGroup, showToast,
                        R.id.toastText)).setText(message);
                showToast.show();
            } else {
                Toast.makeText(context, message, 0).show();
            }
        }
        return ca.k_2.a;
    }
}
