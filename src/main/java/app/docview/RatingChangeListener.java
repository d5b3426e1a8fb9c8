/*
 * Handles a star rating chosen in the rating dialog. It logs a fixed analytic event and branches
 * on the bar's current rating: high ratings open this package's store page and lower ones invoke
 * the supplied callback. The dialog is closed in every case.
 */
package app.docview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * To take rating from the dialog box
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

  public final MainActivity activity;
  public final Function0<Unit> callback;
  public final AlertDialog dialog;

  public RatingChangeListener(MainActivity activity, Function0<Unit> function0, AlertDialog dialog) {
    this.activity = activity;
    this.callback = function0;
    this.dialog = dialog;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
    MainActivity owner = activity;

    Function0<Unit> callback = this.callback;
    AlertDialog dialog = this.dialog;

    // The event name is fixed and does not depend on the rating.
    String currentScreenName = "Confirm PDF";
    owner.postAnalytic(currentScreenName);

    // Four stars or more open the store page, lower ratings go to the callback.
    if (ratingBar.getRating() >= 4.0f) {
      // The threshold reads ratingBar.getRating(), not the reported value v. For example, 4.0
      // opens the store while 3.5 goes to the callback.
      String marketPrefix = "market://details?id=";

      Context applicationContext = owner.getApplicationContext();

      String packageName = applicationContext.getPackageName();

      // The URI is the market details scheme followed by the application's own package name, so it
      // points at this installed app.
      Uri uri = Uri.parse(marketPrefix + packageName);

      Intent intent = new Intent("android.intent.action.VIEW", uri);

      // When no app can handle the market URI, startActivity throws ActivityNotFoundException and
      // a long toast is shown instead. The dialog still closes below.
      try {
        owner.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        String string = owner.getString(R.string.unableToFindStore);
        Toast.makeText(owner, string, Toast.LENGTH_LONG).show();
      }
    } else {
      callback.invoke();
    }
    // This runs on both branches; for low ratings it runs after the callback has returned.
    dialog.dismiss();
  }
}
