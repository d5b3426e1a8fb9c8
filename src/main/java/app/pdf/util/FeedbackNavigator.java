package app.pdf.util;

import com.alvoTia.ui.MainFragment;

import helpers.NavigationHelper;

import androidx.navigation.NavDestination;

import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the feedback screen without touching any popup; it is handed to the rate dialog.
 */
public final class FeedbackNavigator extends Lambda implements Function0 {
    public final MainFragment fragment;

    public FeedbackNavigator(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavDestination destination = NavigationHelper.findNavController(this.fragment).c();
        // This guard keeps the action from firing when the main fragment is no longer the current
        // destination.
        if (destination != null && destination.n == R.id.mainFragment) {
            NavigationHelper.findNavController(this.fragment).d(R.id.action_mainFragment_to_feedbackFragment, null, null);
        }
        return Unit.INSTANCE;
    }
}
