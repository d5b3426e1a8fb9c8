/*
 * Opens the search screen from MainFragment after logging an analytics event. It reads
 * FileScanActivity's static isFetchingPDF and filesList. While a scan runs, it only shows a
 * please-wait toast. Otherwise it navigates to the search destination when the scanned list and
 * the files fragment's adapter both hold items and the nav controller is on mainFragment. When the
 * scanned list is empty, it shows a no-PDF toast instead.
 */
package app.files;

import com.artifex.mupdfdemo.CustomToastFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import java.util.Collection;
import java.util.Objects;

import app.adapters.FileListState;
import app.docview.FileScanActivity;
import androidx.navigation.fragment.NavHostFragment;

public final class OpenSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public final /* synthetic */ MainFragment fragment;

    @Override
    public Unit invoke() {
        ((MainActivity) this.fragment.requireActivity()).postAnalytic("Open_Search_Fragment");
        Objects.requireNonNull(FileScanActivity.Companion);
        if (!FileScanActivity.isFetchingPDF) {
            // Any exception in this block is caught and dropped, so the tap then simply does
            // nothing. That includes an uninitialized fileFragment, a null adapter or a navigation
            // error.
            try {
                if (!FileScanActivity.filesList.isEmpty()) {
                    FilesFragment filesFragment = this.fragment.fileFragment;
                    if (filesFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileFragment");
                        throw null;
                    }
                    FileListState fileAdapter = filesFragment.getFilesAdapter();
                    Collection items = fileAdapter == null ? null : fileAdapter.items;
                    Intrinsics.checkNotNull(items);
                    if (!items.isEmpty()) {
                        androidx.navigation.NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                        boolean z = true;
                        // Navigation happens only from mainFragment, where the action id belongs.
                        // From any other destination, or with no current destination, the tap is
                        // ignored.
                        if (!(destination != null && destination.getId() == com.pdfviewer.pdfreader.eagle.apps.R.id.mainFragment)) {
                            z = false;
                        }
                        if (z) {
                            NavHostFragment.findNavController(this.fragment).navigate(com.pdfviewer.pdfreader.eagle.apps.R.id.action_mainFragment_to_searchFragment, null, null);
                        }
                    }
                }
                // This fires only when the scanned list is empty, which also skips the navigation
                // branch above, so one tap never does both.
                if (FileScanActivity.filesList.isEmpty()) {
                    Toast.makeText(this.fragment.getContext(), com.pdfviewer.pdfreader.eagle.apps.R.string.noPDFExisted, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
            }
        } else {
            Context context = this.fragment.requireContext();
            String string = this.fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.pleaseWaitFetchingPDFFiles);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pleaseWaitFetchingPDFFiles)");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(string, "message");
            // Below API 31 the message goes into the custom view_custom_toast layout, with a long
            // duration. On API 31 and above, a plain short text toast is used instead.
            if (Build.VERSION.SDK_INT < 31) {
                // Created with empty text; the message is put on the toastText view that
                // CustomToastFactory returns for this toast.
                Toast makeText = Toast.makeText(context, "", Toast.LENGTH_LONG);
                LayoutInflater inflater = LayoutInflater.from(context);
                View toastView = makeText.getView();
                // A missing toast view, or a parent that is not a ViewGroup, passes null as the
                // parent for the custom layout.
                ViewParent parent = toastView == null ? null : toastView.getParent();
                ((TextView) CustomToastFactory.inflateToastView(inflater, com.pdfviewer.pdfreader.eagle.apps.R.layout.view_custom_toast,
                        parent instanceof ViewGroup ? (ViewGroup) parent : null, makeText,
                        com.pdfviewer.pdfreader.eagle.apps.R.id.toastText)).setText(string);
                makeText.show();
            } else {
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }

    public OpenSearchAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }
}
