/*
 * Lists PDF files in a RecyclerView for picking merge inputs, showing each file's name, parent
 * folder, size and date with a check icon. Selection lives in selectedFiles. It is toggled by the
 * ActionClickListener set on each row, which also mirrors it into the fragment's mergeList. The
 * fast-scroll popup shows the upper-cased first letter of a file's name.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoTia.ui.SelectedPDFForMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import me.zhanghai.android.fastscroll.PopupTextProvider;
import app.pdf.util.AppUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class SelectedPdfAdapter extends RecyclerView.Adapter implements PopupTextProvider {
    public final SelectedPDFForMergeFragment fragment;
    /**
     * Files shown, in order. updateList refills this list in place, so the same list object is
     * kept.
     */
    public ArrayList<File> files;
    /**
     * Selected files, matched with File equals. It is not touched by updateList, so a file stays
     * checked if it is still in the new list.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();

    @Override
    public final String getPopupText(int i) {
        String str = this.files.get(i).getName();
        // Takes the first character and upper-cases it in the default locale, e.g. report.pdf
        // gives R.
        String substring = str.substring(0, 1);
        Locale locale = Locale.getDefault();
        return substring.toUpperCase(locale);
    }

    public SelectedPdfAdapter(SelectedPDFForMergeFragment selectedPDFForMergeFragment) {
        this.fragment = selectedPDFForMergeFragment;
        this.files = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a recycled holder is only reused for the same
        // position.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_pdf_item, viewGroup, false);
        return new SelectedPdfViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectedPdfViewHolder selectedPdfViewHolder = (SelectedPdfViewHolder) viewHolder;
        File file = this.files.get(i);
        selectedPdfViewHolder.nameText.setSelected(true);
        TextView textView = selectedPdfViewHolder.sizeText;
        textView.setText(AppUtilsKt.formatFileSize(file.length()) + "  -  " + AppUtilsKt.formatDate("MMM dd,yyyy", file.lastModified()));
        selectedPdfViewHolder.nameText.setText(file.getName());
        TextView textView2 = selectedPdfViewHolder.folderText;
        File parentFile = file.getParentFile();
        textView2.setText(parentFile == null ? null : parentFile.getName());
        // The listener is rebuilt on every bind so it carries this position's file and holder.
        selectedPdfViewHolder.itemView.setOnClickListener(new ActionClickListener(this, file, selectedPdfViewHolder));
        // The icon is set on every bind because reused holders would otherwise keep an old state.
        if (this.selectedFiles.contains(file)) {
            selectedPdfViewHolder.checkIcon.setImageResource(R.drawable.ic_selected);
        } else {
            selectedPdfViewHolder.checkIcon.setImageResource(R.drawable.ic_unselected);
        }
    }

    // Replaces the shown files only when the list has changed
    @SuppressLint("NotifyDataSetChanged")
    public final void updateList(ArrayList<File> mList) {
        // A new list with the same files in the same order leaves the shown entries as they are.
        if (!mList.equals(this.files)) {
            // Because equals is checked first, passing files itself returns early, so clear never
            // empties the list being copied.
            this.files.clear();
            this.files.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public final class SelectedPdfViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView checkIcon;
        public final TextView folderText;

        public SelectedPdfViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tvPdfName);
            this.sizeText = (TextView) view.findViewById(R.id.tvPdfSize);
            this.checkIcon = (ImageView) view.findViewById(R.id.ivSelectUnSelect);
            this.folderText = (TextView) view.findViewById(R.id.tvParentFolder);
        }
    }
}
