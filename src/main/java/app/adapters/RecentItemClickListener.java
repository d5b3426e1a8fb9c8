/*
 * Handles two kinds of click on a recent-PDF row, chosen by the mode passed in. Mode 0 is the
 * options button: it logs an analytics event and opens the options for the file if it still exists
 * on disk, otherwise reports it missing. Any other mode toggles the row in the adapter's shared
 * selection set and updates the main screen's toolbar title, leaving selection mode when the set
 * becomes empty.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;

import ads.core.FragmentBinding;
import app.pdf.data.RecentPdf;

public final class RecentItemClickListener implements View.OnClickListener {
    /**
     * 0 for the options button; any other value toggles selection.
     */
    public final int mode;
    public final RecentListAdapter owner;
    public final RecentPdf pdf;
    public final RecentListAdapter.ViewHolder holder;

     @Override
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = R.string._1_s_files_selected;
        FragmentBinding fragmentBinding = null;
        switch (i) {
            case 0:
                this.owner.activity.postAnalytic("open_Options");
                if (new File(this.pdf.pdfPath).exists()) {
                    this.owner.onOptionsClick.invoke(this.pdf, this.holder.optionsView);
                } else {
                    this.owner.onFileMissing.invoke(this.pdf);
                }
                break;
            default:
                // Selection is a toggle: a second click on the same item removes it and restores
                // the unselected icon.
                if (this.owner.selectedItems.contains(this.pdf)) {
                    this.owner.selectedItems.remove(this.pdf);
                    this.holder.selectView.setImageResource(R.drawable.ic_unselected);
                } else {
                    this.owner.selectedItems.add(this.pdf);
                    this.holder.selectView.setImageResource(R.drawable.ic_selected);
                }
                // With nothing selected, selection mode ends: the toolbar is reset, every row is
                // rebound, this row shows its options button again instead of the select icon, and
                // the title shows the Recent label with the count of all recent items.
                if (this.owner.selectedItems.isEmpty()) {
                    MainFragment mainFragmentOwner = this.owner.host.findMainFragment();
                    if (mainFragmentOwner != null) {
                        MainFragment.updateToolbar(mainFragmentOwner, false, false, false);
                    }
                    this.owner.selectedItems.clear();
                    this.owner.notifyDataSetChanged();
                    this.holder.optionsView.setVisibility(View.VISIBLE);
                    this.holder.selectView.setVisibility(View.GONE);
                    MainFragment mainFragmentOwner2 = this.owner.host.findMainFragment();
                    // The title changes only when the main fragment and its toolbar binding both
                    // exist; otherwise the click updates selection and icons alone.
                    if (!(mainFragmentOwner2 == null || (fragmentBinding = mainFragmentOwner2.getBinding().toolbar) == null)) {
                        TextView textView = fragmentBinding.tvTitle;
                        if (textView != null) {
                            Activity activity2 = this.owner.activity;
                            textView.setText(activity2.getString(R.string.brackets, activity2.getString(R.string.recent), String.valueOf(this.owner.pdfItems.size())));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // While items remain selected, the title's number is the selection size, so three
                // picked rows give 3.
                MainFragment mainFragmentOwner3 = this.owner.host.findMainFragment();
                if (!(mainFragmentOwner3 == null || (fragmentBinding = mainFragmentOwner3.getBinding().toolbar) == null)) {
                    TextView textView2 = fragmentBinding.tvTitle;
                    if (textView2 != null) {
                        Activity activity3 = this.owner.activity;
                        textView2.setText(activity3.getString(i2, String.valueOf(this.owner.selectedItems.size())));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public RecentItemClickListener(RecentListAdapter pdfListAdapter2, RecentPdf recentPdf, RecentListAdapter.ViewHolder viewHolder, int i2) {
        this.mode = i2;
        this.owner = pdfListAdapter2;
        this.pdf = recentPdf;
        this.holder = viewHolder;
    }
}
