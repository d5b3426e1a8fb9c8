/*
 * Shows FileItem search results in a RecyclerView, each with an icon by extension, a size label,
 * its parent folder and the current query highlighted in the file name. The query is read from the
 * owning SearchFragment at bind time, so rows rebound after the query changes move the highlight.
 * Replacing the list also toggles that fragment's empty-result placeholder. Row taps send the
 * absolute path to onPathSelected, the options icon sends item and view to onOptionsClick, and the
 * star icon goes to ActionClickListener.
 */
package app.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.docview.ActionClickListener;
import me.zhanghai.android.fastscroll.PopupTextProvider;
import app.models.FileItem;
import app.pdf.util.DebouncedClickListener;

import com.alvoTia.ui.SearchFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchViewHolder> implements PopupTextProvider {
    /**
     * Backing list, replaced by reference in setItems and edited in place by updateItem.
     */
    public ArrayList<FileItem> items;
    public final SearchFragment fragment;
    public final Function2<FileItem, View, Unit> onOptionsClick;
    public final Function1<String, Unit> onPathSelected;
    public final Function1<FileItem, Unit> onItemClick;
    /**
     * Filled from the parent view in onCreateViewHolder and null until the first holder is
     * created; highlighting needs it for the span color.
     */
    public Context context;

    /**
     * Same lookups as the recent list, minus the select marker and divider; all six ids must exist
     * in pdf_items or the null checks throw.
     */
    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView iconView;
        public final TextView folderText;
        public final ImageView starView;
        public final ImageView optionsView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            View nameView = itemView.findViewById(R.id.tvPdfName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tvPdfName)");
            nameText = (TextView) nameView;
            View iconView = itemView.findViewById(R.id.imagePdf);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.imagePdf)");
            this.iconView = (ImageView) iconView;
            View sizeView = itemView.findViewById(R.id.tvPdfSize);
            Intrinsics.checkNotNullExpressionValue(sizeView, "itemView.findViewById(R.id.tvPdfSize)");
            sizeText = (TextView) sizeView;
            View starView = itemView.findViewById(R.id.ivStar);
            Intrinsics.checkNotNullExpressionValue(starView, "itemView.findViewById(R.id.ivStar)");
            this.starView = (ImageView) starView;
            View optionsView = itemView.findViewById(R.id.ivOptions);
            Intrinsics.checkNotNullExpressionValue(optionsView, "itemView.findViewById(R.id.ivOptions)");
            this.optionsView = (ImageView) optionsView;
            View folderView = itemView.findViewById(R.id.tvParentFolder);
            Intrinsics.checkNotNullExpressionValue(folderView, "itemView.findViewById(R.id.tvParentFolder)");
            this.folderText = (TextView) folderView;
        }
    }
    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Saves the parent's context for the highlight color; every holder uses pdf_items whatever
        // viewType is passed.
        this.context = parentContext;
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FileItem fileItem = items.get(position);
        Intrinsics.checkNotNullExpressionValue(fileItem, "list[position]");
        FileItem item = fileItem;

        // The star icon's visibility follows the item's selected flag.
        if (items.get(position).selected) {
            holder.starView.setVisibility(View.VISIBLE);
        } else {
            holder.starView.setVisibility(View.GONE);
        }

        // As in the recent list, extensions outside these cases set no icon, and text and HTML
        // files use ic_txt_file here.
        switch (item.extension) {
            case "pdf":
                holder.iconView.setImageResource(R.drawable.ic_pdf_item);
                break;
            case "PDF":
                holder.iconView.setImageResource(R.drawable.ic_pdf_item);
                break;
            case "doc":
            case "docx":
                holder.iconView.setImageResource(R.drawable.ic_doc_item);
                break;
            case "ppt":
            case "pptx":
                holder.iconView.setImageResource(R.drawable.ic_ppt_item);
                break;
            case "txt":
            case "html":
                holder.iconView.setImageResource(R.drawable.ic_txt_file);
                break;
            case "xls":
            case "xlsx":
                holder.iconView.setImageResource(R.drawable.ic_excel_item);
                break;
        }

        holder.nameText.setSelected(true);
        holder.sizeText.setText(item.sizeTimeLabel);
        // The plain name is set before highlighting, which then reads it back from the view to
        // build the span.
        holder.nameText.setText(item.file.getName());

        TextView folderTextView = holder.folderText;
        File parentFile = item.file.getParentFile();
        folderTextView.setText(parentFile != null ? parentFile.getName() : null);

        try {
            // The trimmed query only decides whether to highlight; matching and span length use
            // the untrimmed query, so any spaces around it must also appear in the name.
            String query = StringsKt.trim((CharSequence) fragment.searchQuery).toString();
            boolean hasQuery = (query.length() > 0);
            if (hasQuery) {
                String fileName = item.file.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "item.file.name");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerCaseFileName = fileName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCaseFileName, "this as java.lang.String).toLowerCase(locale)");
                String tempQuery = fragment.searchQuery;
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCaseQuery = tempQuery.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCaseQuery, "this as java.lang.String).toLowerCase(locale)");
                // Both strings are lower-cased with the default locale, and only the first
                // occurrence is colored. For example, query "rep" against "Report.pdf" lowers the
                // name to "report.pdf", giving start 0 and end 3, so "Rep" is colored.
                if (StringsKt.contains(lowerCaseFileName, lowerCaseQuery, true)) {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.nameText.getText());
                    Spannable spannableText = spannable;
                    String fileNameLower = item.file.getName().toString();
                    Locale locale3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                    String lowerCaseFileNameLower = fileNameLower.toLowerCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(lowerCaseFileNameLower, "this as java.lang.String).toLowerCase(locale)");
                    int start = StringsKt.indexOf(lowerCaseFileNameLower, lowerCaseQuery, 0, false);
                    int end = start + lowerCaseQuery.length();
                    Context ctx = context;
                    // A null context throws here, and the catch below absorbs it, leaving the name
                    // uncolored.
                    if (ctx == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                    }
                    spannableText.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.primaryColor)), start, end, 33);
                    holder.nameText.setText(spannableText);
                }
            }
        } catch (Exception e) {
            // Highlighting is optional; failures leave the plain name
        }

        View optionsView = holder.optionsView;
        Intrinsics.checkNotNullParameter(optionsView, "<this>");
        // Options taps go through a DebouncedClickListener created with 400L, while row taps below
        // use 500L.
        optionsView.setOnClickListener(new DebouncedClickListener(400L, new OptionsClickAction(this, item, holder)));

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Intrinsics.checkNotNullParameter(itemView, "<this>");
        itemView.setOnClickListener(new DebouncedClickListener(500L, new PathSelectAction(this, item)));

        // Star taps are handed to ActionClickListener with this adapter and the bound item.
        holder.starView.setOnClickListener(new ActionClickListener(this, item));
    }
    /**
     * An empty list shows the placeholder, its description and the no-result text; a non-empty one
     * hides only the placeholder, leaving tvDesc as it was. The list is then kept by reference and
     * every row is redrawn.
     */
    public final void setItems( ArrayList<FileItem> list) {
        if (!list.isEmpty()) {
            View placeHolder = fragment.getBinding().placeHolder;
            Intrinsics.checkNotNullExpressionValue(placeHolder, "frag.binding.placeHolder");
            placeHolder.setVisibility(View.GONE);
        } else {
            View placeHolder = fragment.getBinding().placeHolder;
            Intrinsics.checkNotNullExpressionValue(placeHolder, "frag.binding.placeHolder");
            placeHolder.setVisibility(View.VISIBLE);
            View descView = fragment.getBinding().tvDesc;
            Intrinsics.checkNotNullExpressionValue(descView, "frag.binding.tvDesc");
            descView.setVisibility(View.VISIBLE);
            fragment.getBinding().tvPlace.setText(fragment.getResources().getText(R.string.no_result_found));
        }
        this.items = list;
        notifyDataSetChanged();
    }
    /**
     * Replaces one entry and redraws only that row; index must lie from 0 to getItemCount() - 1,
     * or the list throws.
     */
    public final void updateItem(int index,  FileItem item) {
        items.set(index, item);
        notifyItemRangeChanged(index, 1);
    }
    /**
     * Looks an item up by FileItem equality and returns -1 when absent, which callers must check
     * before calling updateItem.
     */
    public final int indexOfItem( FileItem modelPDF) {
        Intrinsics.checkNotNullParameter(modelPDF, "modelPDF");
        return items.indexOf(modelPDF);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a recycled holder is reused only for a row at
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getPopupText(int position) {
        // Fast-scroll label is the upper-cased first character of the file name, for example
        // "Report.pdf" gives "R"; names must not be empty.
        String fileName = items.get(position).file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "list[position].file.name");
        String section = fileName.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(section, "this as java.lang.String…ing(startIndex, endIndex)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String upperCaseSection = section.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCaseSection, "this as java.lang.String).toUpperCase(locale)");
        return upperCaseSection;
    }

    public SearchListAdapter(SearchFragment frag, Function2<? super FileItem, ? super View, Unit> onOptionsClick, Function1<? super String, Unit> onPathSelected, Function1<? super FileItem, Unit> onItemClick) {
        // Callbacks are stored after unchecked casts to exact types; items starts empty, and
        // context stays unset until onCreateViewHolder runs.
        super();
        this.fragment = frag;
        this.onOptionsClick = (Function2<FileItem, View, Unit>) onOptionsClick;
        this.onPathSelected = (Function1<String, Unit>) onPathSelected;
        this.onItemClick = (Function1<FileItem, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }
}
