/*
 * Callback that opens the feedback screen from the main fragment when invoked. RateUsClick passes
 * it to the rate dialog. It navigates only when the controller's current destination is the main
 * fragment and otherwise does nothing.
 */
package app.pdf.util;

import com.alvoTia.ui.MainFragment;

import androidx.navigation.NavDestination;

import com.pdfviewer.pdfreader.eagle.apps.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackNavigator extends Lambda implements Function0 {
    public final MainFragment fragment;

    public FeedbackNavigator(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // The action id is valid only from the main fragment, so a null or different destination
        // skips navigation and the call still returns Unit.
        if (destination != null && destination.getId() == R.id.mainFragment) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainFragment_to_feedbackFragment, null, null);
        }
        return Unit.INSTANCE;
    }
}
