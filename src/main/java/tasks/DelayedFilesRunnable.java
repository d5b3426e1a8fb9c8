package tasks;

import com.alvoTia.ui.MainFragment;

import java.util.ArrayList;

/**
 * Posted after a merge is handed on: clears the selection list, then refreshes the main screen's
 * toolbar out of selection mode.
 */
public final class DelayedFilesRunnable implements Runnable {
    public final ArrayList selectedItems;
    public final MainFragment mainFragment;

    /**
     * The list is cleared in place, so every holder of this same list sees it empty afterwards.
     */
    public DelayedFilesRunnable(ArrayList selectedItems, MainFragment mainFragment) {
        this.selectedItems = selectedItems;
        this.mainFragment = mainFragment;
    }

    @Override
    public void run() {
        // Cleared first so the refresh sees an empty selection.
        selectedItems.clear();
        // All three flags are false so the toolbar leaves selection mode.
        MainFragment.Companion.updateToolbar(mainFragment, false, false, false);
    }
}
