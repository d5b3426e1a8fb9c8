/*
 * Lets the merge list be reordered by vertical drag and passes each drag event to an
 * ItemMoveListener: onItemSelect when a MergeItemViewHolder is picked up, onItemMove for each step
 * as it passes another row, and onItemClear when it is released. Swiping is not enabled.
 */
package app.pdf.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MergeListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemMoveListener listener;

    public interface ItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemClear(MergeListAdapter.MergeItemViewHolder dragHolder);

        void onItemSelect(MergeListAdapter.MergeItemViewHolder draggedHolder);
    }

    public ItemTouchCallback(ItemMoveListener itemMoveListener) {
        this.listener = itemMoveListener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof MergeListAdapter.MergeItemViewHolder) {
            this.listener.onItemClear((MergeListAdapter.MergeItemViewHolder) viewHolder);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // actionState 0 is the idle state, and the idle call carries a null holder; the instanceof
        // check also rules out null and other holder types.
        if (actionState != 0 && (viewHolder instanceof MergeListAdapter.MergeItemViewHolder)) {
            this.listener.onItemSelect((MergeListAdapter.MergeItemViewHolder) viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Positions are read at the moment of the move; returning true makes ItemTouchHelper treat
        // the move as done and keep dragging from the new slot.
        this.listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * The returned 196611 equals makeMovementFlags(UP | DOWN, 0): 3 in the idle byte plus 3
     * shifted 16 bits into the drag byte.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag up/down, no swipe
        return 196611;
    }
}
