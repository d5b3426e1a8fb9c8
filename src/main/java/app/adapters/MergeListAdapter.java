/*
 * Shows the files chosen for merging as draggable rows, one per entry in a list shared with the
 * merge fragment, including a placeholder entry whose path is "Add Document". Each bind attaches
 * fresh listeners: the handle starts a drag through the drag helper, the remove button deletes by
 * bound position, and a row click on the placeholder opens file selection. Drag moves reorder the
 * list in onItemMove, and onItemClear later rebinds every row so positions held by listeners
 * follow the new order.
 */
package app.adapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.util.AppUtilsKt;
import app.pdf.util.ItemTouchCallback;

import com.alvoTia.ui.NextMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import listeners.MergeTouchHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class MergeListAdapter extends RecyclerView.Adapter implements ItemTouchCallback.ItemMoveListener {
    public final NextMergeFragment fragment;
    public final ArrayList<File> files;
    /**
     * DragStartTouchListener calls startDrag on this when a row's handle is touched.
     */
    public final MergeTouchHelper dragHelper;

    /**
     * Moves one entry by swapping neighbours step by step. Forward, from 1 to 3: swap(1,2) then
     * swap(2,3), so the item ends at 3 and the ones between shift back one. Backward, from 3 to 1:
     * last is 2, so the loop swaps (3,2), then (2,1), and stops once index equals last. When from
     * equals to, nothing is swapped but notifyItemMoved is still sent.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            int next;
            for (int index = fromPosition; index < toPosition; index = next) {
                next = index + 1;
                Collections.swap(files, index, next);
            }
        } else {
            int last = toPosition + 1;
            if (last <= fromPosition) {
                int index = fromPosition;
                while (true) {
                    int previous = index - 1;
                    Collections.swap(files, index, index - 1);
                    if (index == last) {
                        break;
                    }
                    index = previous;
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Listeners are recreated on each bind, so the position given to RemoveFileClickListener is
     * the one from this bind and goes stale after moves until the row is bound again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MergeItemViewHolder viewHolder = (MergeItemViewHolder) holder;
        File file = files.get(position);
        TextView sizeText = viewHolder.sizeText;
        sizeText.setText(AppUtilsKt.formatFileSize(file.length()) + "  -  " + AppUtilsKt.formatDate("MMM dd,yyyy", file.lastModified()));
        TextView parentFolder = viewHolder.parentFolder;
        File parentFile = file.getParentFile();
        parentFolder.setText(parentFile == null ? null : parentFile.getName());
        viewHolder.swipeHandle.setOnTouchListener(new DragStartTouchListener(this, viewHolder));
        viewHolder.removeButton.setOnClickListener(new RemoveFileClickListener(this, position, file));
        viewHolder.itemView.setOnClickListener(new MergeSelectClickListener(file, this));
        // The placeholder entry is shown as an "add document" row
        if (file.getPath().equals("Add Document")) {
            viewHolder.icon.setImageResource(R.drawable.ic_add_document);
            viewHolder.parentFolder.setVisibility(View.GONE);
            viewHolder.sizeText.setVisibility(View.GONE);
            viewHolder.removeButton.setVisibility(View.GONE);
            TextView nameText = viewHolder.nameText;
            nameText.setText(nameText.getContext().getString(R.string.addDocument));
        } else {
            // Both branches set every visibility, because a recycled row may last have shown the
            // placeholder with its extra views hidden.
            viewHolder.nameText.setText(file.getName());
            viewHolder.icon.setImageResource(R.drawable.pdf_icon);
            viewHolder.parentFolder.setVisibility(View.VISIBLE);
            viewHolder.sizeText.setVisibility(View.VISIBLE);
            viewHolder.removeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mergereycleritem, parent, false);
        return new MergeItemViewHolder(itemView);
    }

    /**
     * Adds the file through the fragment's selectedFiles and refreshes all rows; the title count
     * is this adapter's list size minus one. Any exception, such as requireContext on a detached
     * fragment, is caught and the title left unchanged.
     */
    public final void addFile(File item) {
        try {
            fragment.selectedFiles.add(item);
            notifyDataSetChanged();
            fragment.getBinding().tvTitle.setText(fragment.requireContext().getString(R.string._1_s_files_selected, String.valueOf(files.size() - 1)));
        } catch (Exception e) {
        }
    }

    /**
     * The list is held by reference, so moves and removals made here also change the caller's
     * list.
     */
    public MergeListAdapter(NextMergeFragment fragment, ArrayList<File> list, MergeTouchHelper dragHelper, Activity activity) {
        super();
        this.fragment = fragment;
        this.files = list;
        this.dragHelper = dragHelper;
    }

    /**
     * Called when a drag ends; the full refresh is posted 300 ms later on the main thread so each
     * row is rebound and its listeners pick up the new positions.
     */
    @Override
    public void onItemClear(MergeItemViewHolder viewHolder) {
        new Handler(Looper.getMainLooper()).postDelayed(this::notifyDataSetChanged, 300L);
    }

    @Override
    public void onItemSelect(MergeItemViewHolder viewHolder) {
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public final class MergeItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView swipeHandle;
        public ImageView removeButton;
        public final TextView parentFolder;
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView icon;

        public MergeItemViewHolder(View rowView) {
            super(rowView);
            swipeHandle = (ImageView) rowView.findViewById(R.id.ivSwipeHandler);
            removeButton = (ImageView) rowView.findViewById(R.id.ivRemove);
            parentFolder = (TextView) rowView.findViewById(R.id.tvParentFolder);
            nameText = (TextView) rowView.findViewById(R.id.tvPdfName);
            sizeText = (TextView) rowView.findViewById(R.id.tvPdfSize);
            icon = (ImageView) rowView.findViewById(R.id.imagePdf);
        }
    }
}
