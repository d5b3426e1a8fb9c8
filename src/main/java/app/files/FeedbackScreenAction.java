/*
 * Kotlin no-argument callback bound to a MainFragment that logs a feedback-screen analytics event
 * and then opens the feedback screen. It navigates only when the nav controller's current
 * destination is the main fragment, so a trigger from any other destination only logs the event.
 */
package app.files;

import androidx.navigation.NavDestination;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class FeedbackScreenAction extends Lambda<Unit> implements Function0<Unit> {
  /**
   * Supplies both the activity for analytics and the nav controller; requireActivity throws if the
   * fragment is detached, and the cast requires that activity to be a MainActivity.
   */
  public final MainFragment fragment;

  public FeedbackScreenAction(MainFragment mainFragment) {
    super(0);
    this.fragment = mainFragment;
  }

  @Override
  public Unit invoke() {
    ((MainActivity) this.fragment.requireActivity()).postAnalytic("feedback_screen_open");
    NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
    // A null current destination counts as not being on the main fragment, so nothing is
    // navigated.
    boolean isOnMainFragment = destination != null && destination.getId() == R.id.mainFragment;
    if (isOnMainFragment) {
      NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainFragment_to_feedbackFragment, null, null);
    }
    return Unit.INSTANCE;
  }
}
