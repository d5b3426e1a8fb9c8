package listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row of the merge list; the merge screen hands itself to its adapter as this.
 */
public interface MergeTouchHelper {
    /**
     * Called with the row's holder at the moment its drag should begin.
     */
    void startDrag(RecyclerView.ViewHolder holder);
}
