/*
 * Binds recent documents, held as RecentPdf entries, to RecyclerView rows in list or grid form,
 * and wires each row's taps to the callbacks given at construction. selectedItems acts as the mode
 * switch: while it is empty, tapping a row opens the document through OpenPdfAction. Once it holds
 * anything, every row shows a select marker, taps go to RecentItemClickListener, and the toolbar
 * title shows the selection count. Layout, grid columns and sort order come from the host
 * fragment's preferences, read again on every create, bind or popup call, so a changed preference
 * applies from the next rebind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.pdf.data.RecentPdf;
import ads.core.FragmentBinding;
import me.zhanghai.android.fastscroll.PopupTextProvider;
import app.files.RecentFragment;
import app.pdf.util.AppUtilsKt;
import app.pdf.util.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RecentListAdapter extends RecyclerView.Adapter<RecentListAdapter.ViewHolder>
        implements PopupTextProvider {

    /**
     * Backing list, kept as the very reference passed to the constructor; setItems refills it in
     * place rather than swapping it.
     */
    public final ArrayList<RecentPdf> pdfItems;
    public final MainActivity activity;
    /**
     * Supplies the preferences read below and the MainFragment whose toolbar shows the selection
     * state.
     */
    public final RecentFragment host;
    public final Function1<RecentPdf, Unit> onStarClick;
    public final Function2<RecentPdf, View, Unit> onOptionsClick;
    public final Function1<RecentPdf, Unit> onFileMissing;
    public final Function1<RecentPdf, Unit> onFileOpen;
    /**
     * Items picked in selection mode; bind tests rows with contains, so RecentPdf equality decides
     * which rows appear ticked.
     */
    public ArrayList<RecentPdf> selectedItems;

    /**
     * Looks up the row's child views once so binding can reuse them; the null checks throw if an
     * inflated layout lacks any of these eight ids, so both row layouts must contain all of them.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView parentFolderText;
        public final TextView sizeText;
        public final ImageView iconView;
        public final ImageView starView;
        public final ImageView optionsView;
        public final ImageView selectView;
        public final View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            View nameView = itemView.findViewById(R.id.tvPdfName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tvPdfName)");
            nameText = (TextView) nameView;
            View sizeView = itemView.findViewById(R.id.tvPdfSize);
            Intrinsics.checkNotNullExpressionValue(sizeView, "itemView.findViewById(R.id.tvPdfSize)");
            sizeText = (TextView) sizeView;
            View iconView = itemView.findViewById(R.id.imagePdf);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.imagePdf)");
            this.iconView = (ImageView) iconView;
            View starView = itemView.findViewById(R.id.ivStar);
            Intrinsics.checkNotNullExpressionValue(starView, "itemView.findViewById(R.id.ivStar)");
            this.starView = (ImageView) starView;
            View optionsView = itemView.findViewById(R.id.ivOptions);
            Intrinsics.checkNotNullExpressionValue(optionsView, "itemView.findViewById(R.id.ivOptions)");
            this.optionsView = (ImageView) optionsView;
            View selectView = itemView.findViewById(R.id.ivSelectUnSelect);
            Intrinsics.checkNotNullExpressionValue(selectView, "itemView.findViewById(R.id.ivSelectUnSelect)");
            this.selectView = (ImageView) selectView;
            View parentView = itemView.findViewById(R.id.tvParentFolder);
            Intrinsics.checkNotNullExpressionValue(parentView, "itemView.findViewById(R.id.tvParentFolder)");
            this.parentFolderText = (TextView) parentView;
            View dividerView = itemView.findViewById(R.id.viewVertical);
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemView.findViewById(R.id.viewVertical)");
            this.dividerView = dividerView;
        }
    }
    @NonNull
    @Override
    public RecentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The "myView" int preference picks the row layout: 0, its default, gives pdf_items, and
        // any other value gives the pdf_item_grid cell.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(
                host.getPref().getInt("myView", 0) == 0
                ? R.layout.pdf_items
                : R.layout.pdf_item_grid,
                parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentListAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecentPdf pdf = pdfItems.get(position);
        Intrinsics.checkNotNullExpressionValue(pdf, "list[position]");
        RecentPdf pdfInfo = pdf;

        // Name and parent folder are derived from pdfPath on every bind; a path with no parent
        // folder shows empty folder text.
        String name = new File(pdfInfo.pdfPath).getName();
        holder.nameText.setText(name);

        // Set parent folder name
        File parentFile = new File(pdfInfo.pdfPath).getParentFile();
        holder.parentFolderText.setText(parentFile != null ? parentFile.getName() : null);

        holder.sizeText.setText(pdfInfo.sizeTime);

        if (pdfInfo.isStarred) {
            holder.starView.setVisibility(View.VISIBLE);
        } else {
            holder.starView.setVisibility(View.GONE);
        }

        // Set icon based on extension
        switch (pdfInfo.extension) {
            case "pdf":
                holder.iconView.setImageResource(R.drawable.ic_pdf_item);
                break;

            case "PDF":
                holder.iconView.setImageResource(R.drawable.ic_pdf_item);
                break;

            case "doc":
                holder.iconView.setImageResource(R.drawable.ic_doc_item);
                break;
            case "docx":
                holder.iconView.setImageResource(R.drawable.ic_doc_item);
                break;
            case "xls":
                holder.iconView.setImageResource(R.drawable.ic_excel_item);
                break;
            case "xlsx":
                holder.iconView.setImageResource(R.drawable.ic_excel_item);
                break;
            case "ppt":
                holder.iconView.setImageResource(R.drawable.ic_ppt_item);
                break;
            case "pptx":
                holder.iconView.setImageResource(R.drawable.ic_ppt_item);
                break;
            case "txt":
                holder.iconView.setImageResource(R.drawable.ic_txt_item);
                break;
            case "html":
                holder.iconView.setImageResource(R.drawable.ic_txt_item);
                break;
        }

        // Set click listeners
        View starView = holder.starView;
        Intrinsics.checkNotNullParameter(starView, "<this>");
        // Star taps reach StarClickAction through a DebouncedClickListener created with 400L.
        starView.setOnClickListener(new DebouncedClickListener(400L, new StarClickAction(this, pdfInfo)));

        // The options icon uses RecentItemClickListener with flag 0; row taps in selection mode
        // use the same class with flag 1.
        holder.optionsView.setOnClickListener(new RecentItemClickListener(this, pdfInfo, holder, 0));

        // Outside selection mode a row tap opens the document through OpenPdfAction behind a
        // debounce of 2100L.
        if (selectedItems.isEmpty()) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Intrinsics.checkNotNullParameter(itemView, "<this>");
            itemView.setOnClickListener(new DebouncedClickListener(2100L, new OpenPdfAction(this, pdfInfo)));
        } else {
            holder.itemView.setOnClickListener(new RecentItemClickListener(this, pdfInfo, holder, 1));
        }

        // The long-press listener is attached in both modes.
        holder.itemView.setOnLongClickListener(new LongClickListener(this, pdfInfo, holder));

        // Selection mode hides the options and star icons and shows the select marker, ticked only
        // when this item is in selectedItems.
        if (!selectedItems.isEmpty()) {
            holder.optionsView.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
            View starView2 = holder.starView;
            Intrinsics.checkNotNullParameter(starView2, "<this>");
            starView2.setVisibility(View.GONE);
            if (selectedItems.contains(pdfInfo)) {
                holder.selectView.setImageResource(R.drawable.ic_selected);
            } else {
                holder.selectView.setImageResource(R.drawable.ic_unselected);
            }
            // Every bind in selection mode rewrites the toolbar title with the current count; for
            // example, 3 selected items fill _1_s_files_selected with "3". A missing fragment,
            // toolbar binding or title view skips this without error.
            MainFragment mainFrag = host.findMainFragment();
            TextView selectText = null;
            if (mainFrag != null) {
                FragmentBinding selectionHeader = mainFrag.getBinding().toolbar;
                if (selectionHeader != null) {
                    selectText = selectionHeader.tvTitle;
                }
            }
            if (selectText != null) {
                selectText.setText(activity.getString(R.string._1_s_files_selected, String.valueOf(selectedItems.size())));
            }
        } else {
            // Normal mode restores the options icon, hides the marker and resets the MainFragment
            // toolbar with three false flags, once for each row bound.
            holder.optionsView.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.GONE);
            MainFragment mainFrag2 = host.findMainFragment();
            if (mainFrag2 != null) {
                MainFragment.updateToolbar(mainFrag2, false, false, false);
            }
            // The star is shown again here because the selection branch may have hidden it earlier
            // on this recycled view.
            if (pdfInfo.isStarred) {
                View starView3 = holder.starView;
                Intrinsics.checkNotNullParameter(starView3, "<this>");
                starView3.setVisibility(View.VISIBLE);
            }
        }

        // Dividers are touched only when "isLinearLayout" is false. This is a separate preference
        // from "myView", which chose the layout, and in linear mode the divider keeps its previous
        // visibility.
        boolean isLinearLayout = host.getPref().getBoolean("isLinearLayout", true);
        if (!isLinearLayout) {
            // With "isTwoItemGrid" true, even positions, the left column, show the divider:
            // position 4 shows it and position 5 hides it.
            if (host.getPref().getBoolean("isTwoItemGrid", true)) {
                // Show divider for 2 columns if not last in row
                if (position % 2 == 0) {
                    View divider = holder.dividerView;
                    Intrinsics.checkNotNullParameter(divider, "<this>");
                    divider.setVisibility(View.VISIBLE);
                } else {
                    View divider = holder.dividerView;
                    Intrinsics.checkNotNullParameter(divider, "<this>");
                    divider.setVisibility(View.GONE);
                }
            } else if ((position + 1) % 3 != 0) {
                // For 3 columns: show divider if not last in row
                View divider = holder.dividerView;
                // In the three-column case, positions 0 and 1 show the divider; position 2 hides
                // it, since (2 + 1) % 3 is 0.
                divider.setVisibility(View.VISIBLE);
            } else {
                View divider = holder.dividerView;
                Intrinsics.checkNotNullParameter(divider, "<this>");
                divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the contents of pdfItems in place and redraws every row; the argument must not be
     * pdfItems itself, because clearing it first would leave nothing to copy back.
     */
    public final void setItems(@NonNull List<RecentPdf> list) {
        pdfItems.clear();
        pdfItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the section label of an item: its first letter, its size or its date, depending on the sort order.
     */
    @Override
    public String getPopupText(int position) {
        String name;
        // "sortingBy" defaults to 2, so with no saved value the label is the name's first letter.
        int sortingBy = host.getPref().getInt("sortingBy", 2);
        if (sortingBy == 1 || sortingBy == 2) {
            // Example: "report.pdf" gives "R"; the substring call needs a file name at least one
            // character long.
            String fileName = new File(pdfItems.get(position).pdfPath).getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "File(list[position].pdfPath).name");
            String section = fileName.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(section, "this as java.lang.String…ing(startIndex, endIndex)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String sectionUpper = section.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(sectionUpper, "this as java.lang.String).toUpperCase(locale)");
            name = sectionUpper;
        } else if (sortingBy == 3 || sortingBy == 4) {
            // Size and date labels read the file on disk, not the stored RecentPdf fields, so a
            // missing file yields a length of 0 and a lastModified of 0.
            name = AppUtilsKt.formatFileSize(new File(pdfItems.get(position).pdfPath).length());
        } else {
            name = AppUtilsKt.formatDate("dd-MM-yyyy", new File(pdfItems.get(position).pdfPath).lastModified());
        }
        return name;
    }

    @Override
    public int getItemCount() {
        return this.pdfItems.size();
    }

    public RecentListAdapter(@NonNull ArrayList<RecentPdf> list, @NonNull MainActivity activity, @NonNull RecentFragment host,
            @NonNull Function1<? super RecentPdf, Unit> onStarClick,
            @NonNull Function2<? super RecentPdf, ? super View, Unit> onOptionsClick,
            @NonNull Function1<? super RecentPdf, Unit> onFileMissing,
            @NonNull Function1<? super RecentPdf, Unit> onFileOpen) {
        // The unchecked casts narrow the wildcard callback types to the exact field types; only
        // list is null-checked, and selectedItems starts empty, so a new adapter begins in normal
        // mode.
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.pdfItems = list;
        this.activity = activity;
        this.host = host;
        this.onStarClick = (Function1<RecentPdf, Unit>) onStarClick;
        this.onOptionsClick = (Function2<RecentPdf, View, Unit>) onOptionsClick;
        this.onFileMissing = (Function1<RecentPdf, Unit>) onFileMissing;
        this.onFileOpen = (Function1<RecentPdf, Unit>) onFileOpen;
        this.selectedItems = new ArrayList<>();
    }
}
