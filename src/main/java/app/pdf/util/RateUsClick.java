/*
 * Popup menu callback that closes its popup, logs a RateUs_Dialog analytics event, and asks
 * MainActivity to show the rate dialog. It passes a FeedbackNavigator for the fragment as the
 * dialog's follow-up action.
 */
package app.pdf.util;

import android.app.Activity;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateUsClick extends Lambda implements Function0 {
    public final Activity activity;
    public final MainFragment fragment;
    public final PopupWindow window;

    public RateUsClick(PopupWindow popupWindow, Activity activity, MainFragment mainFragment) {
        super(0);
        this.window = popupWindow;
        this.activity = activity;
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.window.dismiss();
        ((MainActivity) this.activity).postAnalytic("RateUs_Dialog");
        // The same activity is used as the receiver and as the argument of showRateDialog; it must
        // be a MainActivity for both casts to succeed.
        Activity activity = this.activity;
        ((MainActivity) activity).showRateDialog(activity, new FeedbackNavigator(this.fragment));
        return Unit.INSTANCE;
    }
}
