/*
 * Sends a dialog button press to MainActivity according to the type code fixed at construction.
 * The button index passed to onClick is never read.
 */
package app.docview;

import android.content.DialogInterface;

import com.alvoTia.activities.MainActivity;

/**
 * Dialog button listener for MainActivity: type 0 confirms, any other type closes the app.
 */
public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

  public final int type;
  public final MainActivity activity;

  public DialogClickListener(MainActivity mainActivity, int type) {
    this.type = type;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (type) {
      case 0:
        MainActivity activity = this.activity;
        activity.onConfirmDialog();
        break;
      default:
        MainActivity activity2 = this.activity;
        // finishAffinity finishes this activity and every activity below it in the current task
        // that shares its affinity.
        activity2.finishAffinity();
        break;

    }
  }
}
