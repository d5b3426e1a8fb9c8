/*
 * Removes one file from the merge list when a row's remove button is clicked, using the position
 * captured when that row was bound.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;

public final class RemoveFileClickListener implements View.OnClickListener {
    public final MergeListAdapter owner;
    public final int position;
    public final File item;

    public RemoveFileClickListener(MergeListAdapter mergeListAdapter, int i, File file) {
        this.owner = mergeListAdapter;
        this.position = i;
        this.item = file;
    }

    @Override
    public final void onClick(View view) {
        MergeListAdapter mergeListAdapter = this.owner;
        int i = this.position;
        File file = this.item;
        // A position past the end throws IndexOutOfBoundsException at the first removal, ending
        // the click with nothing changed.
        try {
            mergeListAdapter.files.remove(i);
            mergeListAdapter.fragment.selectedFiles.remove(file);
            // The removal and range notifications rebind the following rows so their listeners get
            // new positions; the title then counts list size minus one.
            mergeListAdapter.notifyItemRemoved(i);
            mergeListAdapter.notifyItemRangeChanged(i, mergeListAdapter.files.size());
            TextView textView = mergeListAdapter.fragment.getBinding().tvTitle;
            textView.setText(mergeListAdapter.fragment.requireContext().getString(R.string._1_s_files_selected, String.valueOf(mergeListAdapter.files.size() - 1)));
        } catch (IndexOutOfBoundsException unused) {
        }
    }
}
