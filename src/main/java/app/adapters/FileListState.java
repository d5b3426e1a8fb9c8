/*
 * Binds a caller-owned list of FileItem rows into a RecyclerView, either as list rows or as grid
 * cells depending on saved preferences. Each row gets an icon picked by extension, its name,
 * parent folder and size/time label, plus tap, long-press, options and star listeners. The
 * selectedItems list switches the rows between normal mode and selection mode, which changes
 * icons, click handling and the toolbar title. The same preferences drive the fast-scroll popup
 * label, which should match the active sort mode. Sorting runs on Dispatchers.IO through
 * SortListSuspend, which reorders items in place and then hands off to the main thread for a full
 * refresh and the caller's completion callback.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import me.zhanghai.android.fastscroll.PopupTextProvider;
import kotlin.collections.CollectionsKt;

import app.files.FilesFragment;
import app.models.FileItem;
import app.pdf.util.AppUtilsKt;
import app.pdf.util.DebouncedClickListener;
import app.pdf.util.IoCoroutineBlock;
import app.pdf.util.VtkPreferences;
import app.docview.ActionClickListener;
import ads.core.FragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

/**
 * Also serves as the fast-scroll popup provider. Full data-set refreshes come from
 * SortListContinuation after a sort; single rows are refreshed through replaceItem.
 */
@SuppressLint("NotifyDataSetChanged")
public final class FileListState extends RecyclerView.Adapter<FileListState.ItemViewHolder> implements PopupTextProvider {
    /**
     * This is the list the caller passed in, not a copy. Sorting and replaceItem mutate it in
     * place, so the caller sees the changes too.
     */
    public final ArrayList<FileItem> items;
    public final Activity activity;
    public final FilesFragment host;
    public final Function2<FileItem, View, Unit> onOptionsClick;
    /**
     * Receives the absolute path of a tapped item whose file still exists; ItemClickAction calls
     * it.
     */
    public final Function1<String, Unit> onFileOpen;
    public final Function1<FileItem, Unit> onItemClick;
    /**
     * When this list is non-empty the adapter is in selection mode. Bound rows then show select
     * icons instead of the options icon, and a row tap goes to ItemClickListener instead of
     * opening the file. Membership is checked with contains, so it follows FileItem.equals.
     */
    public ArrayList<FileItem> selectedItems = new ArrayList<>();

    /**
     * Only list is null-checked here; the activity, host and callbacks are stored exactly as
     * given.
     */
    public FileListState(ArrayList<FileItem> list, Activity activity, FilesFragment host, Function2<? super FileItem, ? super View, Unit> onOptionsClick, Function1<? super String, Unit> onFileOpen, Function1<? super FileItem, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.activity = activity;
        this.host = host;
        this.onOptionsClick = (Function2<FileItem, View, Unit>) onOptionsClick;
        this.onFileOpen = (Function1<String, Unit>) onFileOpen;
        this.onItemClick = (Function1<FileItem, Unit>) onItemClick;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever the list is sorted or
        // reordered.
        return (long) position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Section label follows the saved "sortingBy" mode, which defaults to 2 (name descending):
     * modes 1 and 2 give the upper-cased first letter, 3 and 4 a formatted size, anything else a
     * "dd-MM-yyyy" date.
     */
    @Override
    public String getPopupText(int position) {
        VtkPreferences preferences = this.host.getPreferences();
        int sortingBy = preferences.getInt("sortingBy", 2);
        String sectionName;
        if (sortingBy == 1 || sortingBy == 2) {
            String name = ((FileItem) this.items.get(position)).file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "list[position].file.name");
            // For "report.pdf" this yields "R" after upper-casing. An empty file name would make
            // substring throw StringIndexOutOfBoundsException.
            sectionName = name.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(sectionName, "this as java.lang.String…ing(startIndex, endIndex)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            sectionName = sectionName.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(sectionName, "this as java.lang.String).toUpperCase(locale)");
        } else {
            if (sortingBy != 3 && sortingBy != 4) {
                // This branch covers modes 5 and 6 and every unrecognised value, such as 0.
                sectionName = AppUtilsKt.formatDate("dd-MM-yyyy", ((FileItem) this.items.get(position)).file.lastModified());
            } else {
                long length = ((FileItem) this.items.get(position)).file.length();
                sectionName = AppUtilsKt.formatFileSize(length);
            }
        }

        return sectionName;
    }

    /**
     * Static entry point that SortListSuspend uses to reach the private sort. It returns the same
     * list instance it was given.
     */
    public static final ArrayList sortByMode(FileListState adapter, int mode, ArrayList list) {
        return adapter.sortList(mode, list);
    }

    /**
     * Modes map 1/2 to name ascending/descending, 3/4 to size ascending/descending and 5/6 to date
     * ascending/descending. For example, mode 4 puts the largest file first. Any other mode
     * returns the list untouched.
     */
    private final ArrayList sortList(int mode, ArrayList list) {

        Comparator comparator;
        switch (mode) {
            case 1:
                comparator = (Comparator) (new NameAscComparator());
                break;
            case 2:
                comparator = (Comparator) (new NameDescComparator());
                break;
            case 3:
                comparator = (Comparator) (new SizeAscComparator());
                break;
            case 4:
                comparator = (Comparator) (new SizeDescComparator());
                break;
            case 5:
                comparator = (Comparator) (new DateAscComparator());
                break;
            case 6:
                comparator = (Comparator) (new DateDescComparator());
                break;
            default:
                return list;
        }

        // Lists of zero or one element are already in order, so they skip the comparator.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, comparator);
        }

        return list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // "myView" 0 selects the list row layout; any other value selects the grid cell. Both
        // layouts must contain every id that ItemViewHolder looks up.
        int myView = this.host.getPreferences().getInt("myView", 0);
        View view;
        if (myView == 0) {
            view = inflater.inflate(R.layout.pdf_items, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…item_grid, parent, false)");
        } else {
            view = inflater.inflate(R.layout.pdf_item_grid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…item_grid, parent, false)");
        }

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        FileItem item = (FileItem) this.items.get(position);
        // Star visibility here follows item.selected; the selection-mode branch below overrides
        // it.
        if (((FileItem) this.items.get(position)).selected) {
            holder.starIcon.setVisibility(View.VISIBLE);
        } else {
            holder.starIcon.setVisibility(View.GONE);
        }

        String extension = item.extension;
        ImageView starIcon;
        // A switch on a String throws NullPointerException if extension is null. Matching is
        // case-sensitive: only "pdf" has an upper-case twin, so "DOCX" or an unknown extension
        // matches no case. In that case the recycled view keeps whatever thumbnail it last showed.
        switch (extension) {
            case "ppt":
                holder.thumbnail.setImageResource(R.drawable.ic_ppt_item);
                break;
            case "doc":
                holder.thumbnail.setImageResource(R.drawable.ic_doc_item);
                break;
            case "PDF":
                holder.thumbnail.setImageResource(R.drawable.ic_pdf_item);
                break;
            case "docx":
                holder.thumbnail.setImageResource(R.drawable.ic_doc_item);
                break;
            case "txt":
                holder.thumbnail.setImageResource(R.drawable.ic_txt_item);
                break;
            case "pdf":
                holder.thumbnail.setImageResource(R.drawable.ic_pdf_item);
                break;
            case "html":
                holder.thumbnail.setImageResource(R.drawable.ic_txt_item);
                break;
            case "xls":
                holder.thumbnail.setImageResource(R.drawable.ic_excel_item);
                break;
            case "pptx":
                holder.thumbnail.setImageResource(R.drawable.ic_ppt_item);
                break;
            case "xlsx":
                holder.thumbnail.setImageResource(R.drawable.ic_excel_item);
        }

        TextView nameText = holder.nameText;
        // Setting the view as selected lets a marquee-ellipsized name scroll.
        nameText.setSelected(true);
        holder.sizeText.setText(item.sizeTimeLabel);
        holder.nameText.setText(item.file.getName());
        // A file with no parent directory gets a null folder label.
        holder.folderText.setText(item.file.getParentFile() != null ? item.file.getParentFile().getName() : null);

        holder.optionsIcon.setOnClickListener(new ItemClickListener(item, this, holder));

        // Outside selection mode a tap runs ItemClickAction through DebouncedClickListener with a
        // 1000 ms interval.
        if (this.selectedItems.isEmpty()) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            ItemClickAction clickAction = new ItemClickAction(this, item, holder);
            Intrinsics.checkNotNullParameter(itemView, "<this>");
            Intrinsics.checkNotNullParameter(clickAction, "action");
            itemView.setOnClickListener(new DebouncedClickListener(1000L, clickAction));
        } else {
            View itemView = holder.itemView;
            ItemClickListener itemClickListener = new ItemClickListener(this, item, holder);
            itemView.setOnClickListener(itemClickListener);
        }

        // A long-press listener is attached to every row in both modes.
        LongClickListener listener = new LongClickListener(this, item, holder);
        holder.itemView.setOnLongClickListener(listener);

        ImageView selectIcon;
        // Each bind also updates the host toolbar, so with many visible rows the same update
        // repeats for each one.
        if (selectedItems.isEmpty()) {
            // No selected items
            holder.optionsIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.GONE);
            if (items.get(position).selected) {
                starIcon = holder.starIcon;
                Intrinsics.checkNotNullParameter(starIcon, "<this>");
                starIcon.setVisibility(View.VISIBLE);
            }

            MainFragment mainFragment = this.host.getMainFragment();
            if (mainFragment != null) {
                MainFragment.updateToolbar(mainFragment, false, true, false);
            }
        } else {
            // Selected items present
            holder.optionsIcon.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.VISIBLE);
            // The star is hidden in selection mode even for items marked selected.
            starIcon = holder.starIcon;
            Intrinsics.checkNotNullParameter(starIcon, "<this>");
            starIcon.setVisibility(View.GONE);
            if (selectedItems.contains(items.get(position))) {
                selectIcon = holder.selectIcon;
                selectIcon.setImageResource(R.drawable.ic_selected);
            } else {
                selectIcon = holder.selectIcon;
                selectIcon.setImageResource(R.drawable.ic_unselected);
            }

            MainFragment mf = this.host.getMainFragment();
            TextView textView = null;
            if (mf != null) {
                FragmentBinding selectionBinding = mf.getBinding().toolbar;
                if (selectionBinding != null) {
                    textView = selectionBinding.tvTitle;
                }
            }

            if (textView != null) {
                // The title shows the current selection count; with 3 selected items, "3" is
                // formatted into the string resource.
                textView.setText(this.activity.getString(R.string._1_s_files_selected, String.valueOf(selectedItems.size())));
            }
        }

        holder.starIcon.setOnClickListener(new ActionClickListener(this, item));
        VtkPreferences preferences = this.host.getPreferences();
        // Divider handling applies only to grids; in linear layout the divider's visibility is
        // left as the layout or a previous bind set it.
        boolean isLinearLayout = preferences.getBoolean("isLinearLayout", true);
        if (!isLinearLayout) {
            VtkPreferences prefs = this.host.getPreferences();
            boolean isTwoItemGrid = prefs.getBoolean("isTwoItemGrid", true);
            if (isTwoItemGrid) {
                // Show divider for items in the left column
                if (position % 2 == 0) {
                    View divider = holder.divider;
                    Intrinsics.checkNotNullParameter(divider, "<this>");
                    divider.setVisibility(View.VISIBLE);
                    return; // Exit early to avoid hiding the divider again
                }
            } else {
                // Show divider unless the item is in the last of three columns
                if ((1 + position) % 3 != 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                    return; // Exit early to avoid hiding the divider again
                }
            }
            View divider = holder.divider;
            Intrinsics.checkNotNullParameter(divider, "<this>");
            divider.setVisibility(View.GONE); // Hide divider if conditions are not met
        }

    }

    /**
     * The position must be within 0..size-1, or ArrayList.set throws IndexOutOfBoundsException.
     * Only that one row is redrawn.
     */
    public final void replaceItem(int position, FileItem item) {
        this.items.set(position, item);
        this.notifyItemChanged(position);
    }

    /**
     * An empty list launches nothing, so onComplete is not called. Otherwise SortListSuspend sorts
     * on Dispatchers.IO in a new scope, then posts SortListContinuation to the main thread, which
     * refreshes the adapter and then calls onComplete.
     */
    public final void sortList(int sortMode, Function0<Unit> onComplete) {
        if (!this.items.isEmpty()) {

            SortListSuspend sl = new SortListSuspend(this, sortMode, onComplete, (Continuation) null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(sl, (Continuation) null));
        }

    }

    /**
     * Caches the eight child views of a row. If either layout lacks one of these ids,
     * checkNotNullExpressionValue throws NullPointerException during inflation.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView thumbnail;
        public final TextView sizeText;
        public final ImageView starIcon;

        public final ImageView optionsIcon;

        public final ImageView selectIcon;

        public final TextView folderText;

        public final View divider;
        public ItemViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tvPdfName);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvPdfName)");
            this.nameText = (TextView) view;
            view = itemView.findViewById(R.id.imagePdf);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imagePdf)");
            this.thumbnail = (ImageView) view;
            view = itemView.findViewById(R.id.tvPdfSize);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvPdfSize)");
            this.sizeText = (TextView) view;
            view = itemView.findViewById(R.id.ivStar);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ivStar)");
            this.starIcon = (ImageView) view;
            view = itemView.findViewById(R.id.ivOptions);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ivOptions)");
            this.optionsIcon = (ImageView) view;
            view = itemView.findViewById(R.id.ivSelectUnSelect);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ivSelectUnSelect)");
            this.selectIcon = (ImageView) view;
            view = itemView.findViewById(R.id.tvParentFolder);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvParentFolder)");
            this.folderText = (TextView) view;
            view = itemView.findViewById(R.id.viewVertical);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.viewVertical)");
            this.divider = view;
        }
    }
}
