/*
 * Popup menu callback that closes its popup and then opens the feedback screen through the
 * fragment's navigation controller. It navigates only while the current destination is the main
 * fragment.
 */
package app.pdf.util;

import android.widget.PopupWindow;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackMenuClick extends Lambda implements Function0 {
    public final MainFragment fragment;
    public final PopupWindow window;

    public FeedbackMenuClick(PopupWindow popupWindow, MainFragment mainFragment) {
        super(0);
        this.window = popupWindow;
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.window.dismiss();
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Navigation actions are resolved from the current destination, so the id check skips the
        // call when another destination is current or when there is none; in those cases the popup
        // is still dismissed.
        if (destination != null && destination.getId() == R.id.mainFragment) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainFragment_to_feedbackFragment, null, null);
        }
        return Unit.INSTANCE;
    }
}
