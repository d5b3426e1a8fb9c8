/*
 * Dispatches clicks for three screens through one listener. The constructor chosen fixes the type
 * code and target. onClick casts the target back, then either retries the permission step on the
 * activity, navigates up from the languages fragment, or hands the click to the splash fragment.
 */
package app.docview;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alvoTia.ui.LanguagesFragment;
import com.alvoTia.ui.SplashFragment;

/**
 * Click listener for a base activity, the languages screen or the splash screen.
 */
public final class ClickHandler implements View.OnClickListener {

  public final int type;
  public final Object target;

  public ClickHandler(FileScanActivity activity) {
    this.type = 0;
    this.target = activity;
  }

  public ClickHandler(LanguagesFragment languagesFragment) {
    this.type = 1;
    this.target = languagesFragment;
  }

  public ClickHandler(SplashFragment splashFragment) {
    this.type = 2;
    this.target = splashFragment;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        FileScanActivity activity = (FileScanActivity) target;
        // The clicked view is passed along with the activity to the static retry handler.
        FileScanActivity.retryPermissionClick(activity, v);
        break;
      case 1:
        LanguagesFragment languagesFragment = (LanguagesFragment) target;
        NavController controller = NavHostFragment.findNavController(languagesFragment);
        controller.navigateUp();
        break;
      // Type 2 lands here, as would any other value.
      default:
        SplashFragment splashFragment = (SplashFragment) target;
        splashFragment.handleStartClick();
        break;
    }
  }
}
