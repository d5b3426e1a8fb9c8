/*
 * Handles clicks on one row of PdfListAdapter, with the behaviour picked by the mode given at
 * construction. Mode 0 is the options action: it logs an analytics event, then checks the file on
 * disk. If the file exists, the starred PDF and the options view go to the adapter's options
 * callback; if not, the PDF goes to its missing-file callback. Every other mode toggles the PDF in
 * the adapter's shared selectedItems collection, swaps the row's icon and retitles the main
 * fragment's toolbar.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;

import ads.core.FragmentBinding;
import app.pdf.data.StarredPdf;

public final class PdfItemClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfListAdapter owner;
    public final StarredPdf pdf;
    public final PdfListAdapter.PdfViewHolder holder;

    public PdfItemClickListener(PdfListAdapter pdfListAdapter, StarredPdf starredPdf, PdfListAdapter.PdfViewHolder pdfViewHolder, int i) {
        this.mode = i;
        this.owner = pdfListAdapter;
        this.pdf = starredPdf;
        this.holder = pdfViewHolder;
    }
    @Override
    public final void onClick(View view) {
        ImageView imageView;
        int i;
        // Every nonzero mode falls into the selection branch below.
        switch (this.mode) {
            case 0:
                PdfListAdapter pdfListAdapter = this.owner;
                StarredPdf starredPdf = this.pdf;
                PdfListAdapter.PdfViewHolder holder = this.holder;
                pdfListAdapter.mainActivity.postAnalytic("PDF_Option");
                // The file is checked at click time, so a PDF deleted after the list was built
                // goes to onMissingFile and no options are shown.
                if (new File(starredPdf.pdfPath).exists()) {
                    pdfListAdapter.onOptionsClick.invoke(starredPdf, holder.getOptionsView());
                    return;
                } else {
                    pdfListAdapter.onMissingFile.invoke(starredPdf);
                    return;
                }
            default:
                MainFragment mainFragment;
                TextView textView;
                String string;
                PdfListAdapter pdfListAdapter2 = this.owner;
                StarredPdf starredPdf2 = this.pdf;
                PdfListAdapter.PdfViewHolder holder2 = this.holder;
                // Toggle: a PDF already selected is removed and gets the unselected icon;
                // otherwise it is added and gets the selected icon.
                if (pdfListAdapter2.selectedItems.contains(starredPdf2)) {
                    pdfListAdapter2.selectedItems.remove(starredPdf2);
                    imageView = holder2.getSelectView();
                    i = R.drawable.ic_unselected;
                } else {
                    pdfListAdapter2.selectedItems.add(starredPdf2);
                    imageView = holder2.getSelectView();
                    i = R.drawable.ic_selected;
                }
                imageView.setImageResource(i);
                // When this toggle leaves nothing selected, selection mode ends: the toolbar is
                // reset, this row shows its options view again and hides its select view.
                if (pdfListAdapter2.selectedItems.isEmpty()) {
                    MainFragment mainFragment2 = pdfListAdapter2.fragment.getMainFragment();
                    if (mainFragment2 != null) {
                        MainFragment.updateToolbar(mainFragment2, false, true, false);
                    }
                    holder2.getOptionsView().setVisibility(View.VISIBLE);
                    holder2.getSelectView().setVisibility(View.GONE);
                    // The visibility changes above touch only this holder, so every row is rebound
                    // here.
                    pdfListAdapter2.notifyDataSetChanged();
                    mainFragment = pdfListAdapter2.fragment.getMainFragment();
                    textView = null;
                    if (mainFragment != null) {
                        FragmentBinding header = mainFragment.getBinding().toolbar;
                        if (header != null) {
                            textView = header.tvTitle;
                        }
                    }
                    // The title is updated only when both the main fragment and its toolbar
                    // binding exist; otherwise the click ends here without retitling.
                    if (textView == null) {
                        return;
                    }
                    Activity activity = pdfListAdapter2.mainActivity;
                    // Fills the brackets format with the bookmarks label and the full list size,
                    // not the selection count.
                    string = activity.getString(R.string.brackets, new Object[]{activity.getString(R.string.bookmarks), String.valueOf(pdfListAdapter2.list.size())});
                } else {
                    mainFragment = pdfListAdapter2.fragment.getMainFragment();
                    textView = null;
                    if (mainFragment != null) {
                        FragmentBinding header = mainFragment.getBinding().toolbar;
                        if (header != null) {
                            textView = header.tvTitle;
                        }
                    }
                    if (textView == null) {
                        return;
                    }
                    // While items remain selected, the title shows their count, e.g. 3 right after
                    // a third PDF is added.
                    string = pdfListAdapter2.mainActivity.getString(R.string._1_s_files_selected, String.valueOf(pdfListAdapter2.selectedItems.size()));
                }
                textView.setText(string);
                return;
        }
    }
}
