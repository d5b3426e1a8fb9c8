package app.files;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

/**
 * The general menu's grid entry: closes the popup, records the grid look (so the list entry,
 * app.adapters.ActionClickListener with a popup, is offered the next time the menu opens) and
 * shows it in every list at once.
 */
public final class GridLayoutClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final Activity activity;
    public final MainFragment mainFragment;

    public GridLayoutClickListener(PopupWindow popupWindow, Activity activity, MainFragment mainFragment) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the preference write and the layout reset, so it is
        // already gone when the lists redraw.
        this.popupWindow.dismiss();
        // The cast assumes the popup was opened from MainActivity; any other host activity throws
        // ClassCastException here.
        MainActivity mainActivity = (MainActivity) this.activity;
        mainActivity.postAnalytic("click_grid_item");
        mainActivity.getPref().putBoolean("isLinearLayout", false);
        this.mainFragment.resetRecyclerLayouts();
    }
}
