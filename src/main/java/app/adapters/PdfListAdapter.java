/*
 * Binds StarredPdf entries held in list to rows of a RecyclerView and drives their selection mode.
 * Selection state lives in selectedItems, which LongClickListener fills. Every rebind reads
 * selectedItems to choose the row's click listener, options or select icon, and toolbar title, so
 * any change must be followed by notifyDataSetChanged. The fragment's preferences pick the row
 * layout, the grid divider pattern and the fast-scroll popup text.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.core.FragmentBinding;
import app.files.StarredFragment;
import app.pdf.data.StarredPdf;
import app.pdf.util.AppUtilsKt;
import app.pdf.util.DebouncedClickListener;
import me.zhanghai.android.fastscroll.PopupTextProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PdfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PopupTextProvider {
    public final ArrayList<StarredPdf> list;
    public final MainActivity mainActivity;
    public final StarredFragment fragment;
    public final Function1<StarredPdf, Unit> onItemClick;
    public final Function2<StarredPdf, View, Unit> onOptionsClick;
    /**
     * Empty means normal mode and non-empty means selection mode. Rows are matched with contains,
     * so StarredPdf equality decides which rows look selected.
     */
    public ArrayList<StarredPdf> selectedItems;
    public final Function1<StarredPdf, Unit> onMissingFile;
    public final Function1<StarredPdf, Unit> onOpenFile;


    /**
     * onOpenFile and onMissingFile are the two routes PdfClickAction takes when a row is clicked
     * outside selection mode.
     */
    public PdfListAdapter(@NotNull ArrayList<StarredPdf> arrayList, MainActivity activity, StarredFragment fragment, Function1<? super StarredPdf, Unit> onItemClick, Function2<? super StarredPdf, ? super View, Unit> onOptionsClick, Function1<? super StarredPdf, Unit> onMissingFile, Function1<? super StarredPdf, Unit> onOpenFile) {
        super();


        this.list = arrayList;
        this.mainActivity = activity;
        this.fragment = fragment;
        this.onItemClick = (Function1<StarredPdf, Unit>) onItemClick;
        this.onOptionsClick = (Function2<StarredPdf, View, Unit>) onOptionsClick;
        this.onMissingFile = (Function1<StarredPdf, Unit>) onMissingFile;
        this.onOpenFile = (Function1<StarredPdf, Unit>) onOpenFile;
        selectedItems = new ArrayList<>();
    }

    @Override
    public String getPopupText(int i) {
        // Popup text follows "sortingBy" (default 2). Values 1 or 2 give the uppercased first
        // letter of the file name, so "report.pdf" gives "R". Values 3 or 4 give the formatted
        // file size, and any other value gives the last-modified date as dd-MM-yyyy.
        int uptoPrefs = fragment.getPrefs().getInt("sortingBy", 2);
        return uptoPrefs != 1 && uptoPrefs != 2 ? (uptoPrefs == 3 || uptoPrefs == 4) ? AppUtilsKt.formatFileSize(new File(this.list.get(i).pdfPath).length()) : AppUtilsKt.formatDate("dd-MM-yyyy", new File(this.list.get(i).pdfPath).lastModified()) : new File(this.list.get(i).pdfPath).getName().substring(0, 1).toUpperCase(Locale.getDefault());
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PdfViewHolder holder = (PdfViewHolder) viewHolder;
       Intrinsics.checkNotNullParameter(holder, "holder");


        final StarredPdf pdf = this.list.get(position);
        holder.getNameText().setText(new File(pdf.pdfPath).getName());
        // Shows the parent folder's name, or no text when the path has no parent.
        holder.getParentFolderText().setText( new File(pdf.pdfPath).getParentFile() != null ? new File(pdf.pdfPath).getParentFile().getName() : null);
        holder.getSizeText().setText(pdf.sizeTime);


        // The options icon gets mode 0 of PdfItemClickListener; the item click below uses mode 1
        // of the same class in selection mode.
        holder.getOptionsView().setOnClickListener(new PdfItemClickListener(this, pdf, holder, 0));
        final String extension = pdf.extension;
       // Extensions are matched exactly: "pdf" and "PDF" both map to the PDF icon, but other case
       // variants and unknown extensions hit default and leave the icon as it was.
       switch (extension){
           case "doc":
               holder.getIconView().setImageResource(R.drawable.ic_doc_item);
               break;

           case "docx":
               holder.getIconView().setImageResource(R.drawable.ic_doc_item);
               break;

           case "pdf" :
               holder.getIconView().setImageResource(R.drawable.ic_pdf_item);
               break;
           case "PDF" :
               holder.getIconView().setImageResource(R.drawable.ic_pdf_item);
               break;

           case "xls" :
               holder.getIconView().setImageResource(R.drawable.ic_excel_item);
               break;

           case "xlsx" :
               holder.getIconView().setImageResource(R.drawable.ic_excel_item);
               break;
           case "ppt" :
               holder.getIconView().setImageResource(R.drawable.ic_ppt_item);
               break;
           case "pptx" :
               holder.getIconView().setImageResource(R.drawable.ic_ppt_item);
               break;
           case "txt" :
               holder.getIconView().setImageResource(R.drawable.ic_txt_item);
               break;
           case "html" :
               holder.getIconView().setImageResource(R.drawable.ic_txt_item);
               break;
           default:
               break;

       }

        // Outside selection mode a click runs PdfClickAction wrapped in DebouncedClickListener
        // with a 400 ms interval.
        if (this.selectedItems.isEmpty()) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            itemView.setOnClickListener(new DebouncedClickListener(400L, new PdfClickAction(this, pdf)));
        } else {
            holder.itemView.setOnClickListener(new PdfItemClickListener(this, pdf, holder, 1));
        }

        // The long-press listener is set in both modes; it seeds the selection with this item only
        // when nothing is selected yet.
        holder.itemView.setOnLongClickListener(new LongClickListener(this, pdf, holder));
        // In selection mode each row swaps the options icon for a select icon that shows whether
        // this item is in selectedItems. The toolbar title shows the count; for example, two
        // selected items put "2" into R.string._1_s_files_selected.
        if (!this.selectedItems.isEmpty()) {
            TextView selectedCountText = null;
            holder.getOptionsView().setVisibility(View.GONE);
            holder.getSelectView().setVisibility(View.VISIBLE);
            if (this.selectedItems.contains(pdf)) {
                holder.getSelectView().setImageResource(R.drawable.ic_selected);
            } else {
                holder.getSelectView().setImageResource(R.drawable.ic_unselected);
            }

            MainFragment mainFragment = fragment.getMainFragment();
            if (mainFragment != null) {
                FragmentBinding binding = mainFragment.getBinding().toolbar;
                if (binding != null) {
                    selectedCountText = binding.tvTitle;
                }
            }

            if (selectedCountText != null) {
                selectedCountText.setText((CharSequence) mainActivity.getString(R.string._1_s_files_selected, String.valueOf(this.selectedItems.size())));
            }
        } else {
            ((View)holder.getOptionsView()).setVisibility(View.VISIBLE);
            holder.getSelectView().setVisibility(View.GONE);
            // In normal mode each bind resets the toolbar to its non-selection state.
            MainFragment mainFragment = this.fragment.getMainFragment();
            if (mainFragment != null) {
                MainFragment.updateToolbar(mainFragment, false, true, false);
            }
        }

        // The divider is only set in grid layouts. With two columns, even positions show it, so
        // position 4 shows and 5 hides. With three columns it hides where (position + 1) % 3 == 0;
        // for example, positions 0 and 1 show and 2 hides.
        if (!this.fragment.getPrefs().getBoolean("isLinearLayout", true)) {
            if (this.fragment.getPrefs().getBoolean("isTwoItemGrid", true)) {
                if (position % 2 == 0) {
                    ((View)holder.getVerticalView()).setVisibility(View.VISIBLE);
                } else {
                    ((View)holder.getVerticalView()).setVisibility(View.GONE);
                }
            } else if ((position + 1) % 3 != 0) {
                holder.getVerticalView().setVisibility(View.VISIBLE);
            } else {
                holder.getVerticalView().setVisibility(View.GONE);
            }
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // "myView" 0, the default, inflates the list row and any other value inflates the grid
        // cell. The choice is made when each holder is created, so a changed value only affects
        // holders created afterwards.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.fragment.getPrefs().getInt("myView", 0) == 0 ? R.layout.pdf_items : R.layout.pdf_item_grid, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…item_grid, parent, false)");
        return (RecyclerView.ViewHolder)(new PdfViewHolder(view));
    }

/**
 * Replaces the contents of the same list object in place rather than swapping the reference, then
 * redraws every row; selectedItems is left unchanged.
 */
public final void updateItems(@NotNull List<StarredPdf> items) {
    this.list.clear();
    this.list.addAll(items);
    this.notifyDataSetChanged();
}

    /**
     * Caches the row's views once at creation. Both row layouts must contain every id looked up
     * here, since each lookup is checked for null.
     */
    public final class PdfViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final TextView nameText;
        @NotNull
        private final TextView sizeText;
        @NotNull
        private final TextView parentFolderText;
        @NotNull
        private final ImageView iconView;
        @NotNull
        private final ImageView optionsView;
        @NotNull
        private final ImageView selectView;
        @NotNull
        private final View verticalView;


        @NotNull
        public final TextView getParentFolderText() {
            return parentFolderText;
        }
        @NotNull
        public final TextView getSizeText() {
            return sizeText;
        }
        @NotNull
        public final TextView getNameText() {
            return nameText;
        }

        @NotNull
        public final ImageView getOptionsView() {
            return optionsView;
        }
        @NotNull
        public final ImageView getSelectView() {
            return selectView;
        }
        @NotNull
        public final ImageView getIconView() {
            return iconView;
        }
        @NotNull
        public final View getVerticalView() {
            return verticalView;
        }
        public PdfViewHolder(@NotNull View view) {
            super(view);

            View child = view.findViewById(R.id.tvPdfName);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tvPdfName)");
            this.nameText = (TextView) child;
            child = view.findViewById(R.id.tvPdfSize);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tvPdfSize)");
            this.sizeText = (TextView) child;
            child = view.findViewById(R.id.imagePdf);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.imagePdf)");
            this.iconView = (ImageView) child;
            // The star icon is looked up but not kept.
            child = view.findViewById(R.id.ivStar);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.ivStar)");

            child = view.findViewById(R.id.ivOptions);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.ivOptions)");
            this.optionsView = (ImageView) child;
            child = view.findViewById(R.id.ivSelectUnSelect);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.ivSelectUnSelect)");
            this.selectView = (ImageView) child;
            child = view.findViewById(R.id.tvParentFolder);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tvParentFolder)");
            this.parentFolderText = (TextView) child;
            child = view.findViewById(R.id.viewVertical);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.viewVertical)");
            this.verticalView = child;

        }
    }
}
