/*
 * Reacts to a check change by toggling the drawer first. It then toggles the night-mode label if
 * no PDF fetch is running. If a fetch is running, it shows the wait message and sets
 * switchDayNight back to the value captured when the listener was built. The message uses the
 * custom toast layout below API 31 and a plain short toast from API 31 on.
 */
package app.files;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import databinding.DrawerBinding;
import app.docview.FileScanActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

public final class PdfDownloadToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment fragment;
    /**
     * Captured at construction and never updated, so the revert restores this value rather than
     * whatever the switch showed just before the current change.
     */
    public final boolean previousChecked;

    public PdfDownloadToggleListener(MainFragment mainFragment, boolean previousChecked) {
        this.fragment = mainFragment;
        this.previousChecked = previousChecked;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MainFragment mainFragment = this.fragment;
        boolean previous = this.previousChecked;
        boolean firstLoad = MainFragment.nativeAdEnabled;
        // Runs before the fetch check, so the drawer is toggled even when the change is then
        // refused.
        mainFragment.toggleDrawer();
        // FileScanActivity.isFetchingPDF is a static flag read at the moment of the change; while
        // it is set, the change is undone instead of applied.
        if (!FileScanActivity.isFetchingPDF) {
            mainFragment.toggleNightModeLabel();
        } else {
            Context context = mainFragment.requireContext();
            String message = mainFragment.getString(R.string.pleaseWaitFetchingPDFFiles);
            if (Build.VERSION.SDK_INT < 31) {
                Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = toast.getView();
                // getView may return null, so the parent lookup is guarded. Without a ViewGroup
                // parent, the layout is inflated with no root.
                ViewParent parent = view == null ? null : view.getParent();
                View toastView = inflater.inflate(R.layout.view_custom_toast, parent instanceof ViewGroup ? (ViewGroup) parent : null);
                toast.setView(toastView);
                ((TextView) toastView.findViewById(R.id.toastText)).setText(message);
                toast.show();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            // switch back while the PDF list is still being fetched
            mainFragment.getBinding().drawer.switchDayNight.setChecked(previous);
        }
    }
}
