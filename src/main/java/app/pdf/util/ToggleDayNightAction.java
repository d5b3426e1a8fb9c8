/*
 * Popup action that closes the popup, records a "toggleDayNight" analytic, has the fragment switch
 * its night-mode label and then sets AppUtils.hasPendingFile to true.
 */
package app.pdf.util;

import android.app.Activity;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleDayNightAction extends Lambda implements Function0 {
    public final PopupWindow popup;
    public final Activity activity;
    public final MainFragment fragment;


    @Override
    public Object invoke() {

        this.popup.dismiss();
        ((MainActivity) this.activity).postAnalytic("toggleDayNight");
        // The activity must be a MainActivity, or the cast on the line above throws
        // ClassCastException after the popup is closed.
        this.fragment.toggleNightModeLabel();
        AppUtils.hasPendingFile = true;
        return Unit.INSTANCE;
    }

    public ToggleDayNightAction(PopupWindow popupWindow, Activity context, MainFragment mainFragment) {
        super(0);
        this.popup = popupWindow;
        this.activity = context;
        this.fragment = mainFragment;
    }

}
