/*
 * Popup menu callback that closes its popup and then navigates from the main fragment to the
 * languages screen.
 */
package app.pdf.util;

import android.widget.PopupWindow;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguagesMenuClick extends Lambda implements Function0 {
    public final MainFragment fragment;
    public final PopupWindow window;

    public LanguagesMenuClick(PopupWindow popupWindow, MainFragment mainFragment) {
        super(0);
        this.window = popupWindow;
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.window.dismiss();
        // Unlike the feedback callbacks, this navigates without first checking the current
        // destination, so it relies on the main fragment being current when the menu is used.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainFragment_to_languagesFragment, null, null);
        return Unit.INSTANCE;
    }
}
