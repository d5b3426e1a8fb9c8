/*
 * Popup action that closes the popup, records an "open_gallery" analytic through MainActivity and
 * asks the fragment to open its file picker.
 */
package app.pdf.util;

import android.app.Activity;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenGalleryAction extends Lambda implements Function0 {
    public final PopupWindow popup;
    public final Activity activity;
    public final MainFragment fragment;

    @Override
    public Object invoke() {
        this.popup.dismiss();
        ((MainActivity) this.activity).postAnalytic("open_gallery");
        // The activity must be a MainActivity, or the cast on the line above throws
        // ClassCastException after the popup has already closed.
        MainFragment mainFragment = this.fragment;
        mainFragment.openFilePicker();
        return Unit.INSTANCE;
    }

    public OpenGalleryAction(PopupWindow popupWindow, Activity context, MainFragment mainFragment) {
        super(0);
        this.popup = popupWindow;
        this.activity = context;
        this.fragment = mainFragment;
    }

}
