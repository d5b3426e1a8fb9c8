/*
 * Starts dragging a merge-list row as soon as its handle is touched, handing the stored row holder
 * to the owning adapter's drag helper.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class DragStartTouchListener implements View.OnTouchListener {
    public final MergeListAdapter owner;
    public final MergeListAdapter.MergeItemViewHolder holder;

    public DragStartTouchListener(MergeListAdapter mergeListAdapter, MergeListAdapter.MergeItemViewHolder mergeItemViewHolder) {
        this.owner = mergeListAdapter;
        this.holder = mergeItemViewHolder;
    }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
    this.owner.dragHelper.startDrag(this.holder);
    // Returning true consumes the event, so the handle view's own touch handling does not run.
    return true;
}
}
