package app.files;

import androidx.navigation.NavDestination;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import core.Unit;
import functions.Function0;
import lambdas.Lambda;
import navigation.NavigationHelper;

/**
 * Opens the feedback screen and logs the event.
 */
public final class FeedbackScreenAction extends Lambda implements Function0 {
  public final MainFragment fragment;

  public FeedbackScreenAction(MainFragment mainFragment) {
    super(0);
    this.fragment = mainFragment;
  }

  @Override
  public Object invoke() {
    ((MainActivity) this.fragment.requireActivity()).postAnalytic("feedback_screen_open");
    // Navigates only when the current destination is the main fragment, so a repeat tap from
    // elsewhere does not push the action from a wrong screen.
    NavDestination destination = NavigationHelper.findNavController(this.fragment).getCurrentDestination();
    boolean isOnMainFragment = destination != null && destination.id == R.id.mainFragment;
    if (isOnMainFragment) {
      NavigationHelper.findNavController(this.fragment).navigate(R.id.action_mainFragment_to_feedbackFragment, null, null);
    }
    return Unit.INSTANCE;
  }
}
