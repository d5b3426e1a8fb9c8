package app.files;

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
import app.navigation.NavigationHelper;

/**
 * Opens the search screen when files have been found, else shows a no-files toast or a wait
 * message during a scan.
 */
public final class OpenSearchAction extends ma.f_2 implements la.a_2 {
    public final /* synthetic */ MainFragment fragment;

    @Override
    public Object invoke() {
        ((MainActivity) this.fragment.p0()).postAnalytic("Open_Search_Fragment");
        Objects.requireNonNull(FileScanActivity.Companion);
        if (!FileScanActivity.isFetchingPDF) {
            try {
                if (!FileScanActivity.filesList.isEmpty()) {
                    FilesFragment filesFragment = this.fragment.fileFragment;
                    if (filesFragment == null) {
                        v2.w_2.l("fileFragment");
                        throw null;
                    }
                    FileListState fileAdapter = filesFragment.fileAdapter;
                    Collection items = fileAdapter == null ? null : fileAdapter.items;
                    v2.w_2.e(items);
                    // The adapter's items must be non-null here; an empty list blocks navigation
                    // without a toast.
                    if (!items.isEmpty()) {
                        androidx.navigation.NavDestination destination = NavigationHelper.findNavController(this.fragment).c();
                        boolean z = true;
                        // Navigates only while mainFragment is the current destination, so
                        // repeated taps after leaving it do not navigate a second time.
                        if (!(destination != null && destination.n == com.pdfviewer.pdfreader.eagle.apps.R.id.mainFragment)) {
                            z = false;
                        }
                        if (z) {
                            NavigationHelper.findNavController(this.fragment).d(com.pdfviewer.pdfreader.eagle.apps.R.id.action_mainFragment_to_searchFragment, null, null);
                        }
                    }
                }
                if (FileScanActivity.filesList.isEmpty()) {
                    Toast.makeText(this.fragment.k(), com.pdfviewer.pdfreader.eagle.apps.R.string.noPDFExisted, 0).show();
                }
            } catch (Exception ignored) {
            }
        } else {
            Context context = this.fragment.q0();
            String string = this.fragment.H(com.pdfviewer.pdfreader.eagle.apps.R.string.pleaseWaitFetchingPDFFiles);
            v2.w_2.f(string, "getString(R.string.pleaseWaitFetchingPDFFiles)");
            v2.w_2.g(context, "<this>");
            v2.w_2.g(string, "message");
            if (Build.VERSION.SDK_INT < 31) {
                Toast makeText = Toast.makeText(context, "", 1);
                LayoutInflater inflater = LayoutInflater.from(context);
                View toastView = makeText.getView();
                ViewParent parent = toastView == null ? null : toastView.getParent();
                ((TextView) com.artifex.mupdfdemo.g_2.a(inflater, com.pdfviewer.pdfreader.eagle.apps.R.layout.view_custom_toast,
                        parent instanceof ViewGroup ? (ViewGroup) parent : null, makeText,
                        com.pdfviewer.pdfreader.eagle.apps.R.id.toastText)).setText(string);
                makeText.show();
            } else {
                Toast.makeText(context, string, 0).show();
            }
        }
        return ca.k_2.a;
    }

    public OpenSearchAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }
}
