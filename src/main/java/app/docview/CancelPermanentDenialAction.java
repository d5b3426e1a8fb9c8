/*
 * Zero-argument callback that logs a permanently-denied-permission cancel event when its activity
 * is a MainActivity. It then dismisses the given dialog and finishes the activity along with the
 * same-affinity activities below it.
 */
package app.docview;

import android.app.Activity;
import android.app.Dialog;

import com.alvoTia.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelPermanentDenialAction extends Lambda implements Function0 {
   public final Activity activity;
   public final Dialog permissionDialog;

   public CancelPermanentDenialAction(Activity activity, Dialog permissionDialog) {
      super(0);
      this.activity = activity;
      this.permissionDialog = permissionDialog;
   }

   @Override
   public Object invoke() {
      Activity currentActivity = this.activity;
      // Other activity types skip the analytics event but are still dismissed and finished.
      if (currentActivity instanceof MainActivity) {
         ((MainActivity)currentActivity).postAnalytic("cancel_permanentlyDeniedPermission");
      }

      // permissionDialog is used without a null check, so it must be non-null when invoked.
      this.permissionDialog.dismiss();
      this.activity.finishAffinity();
      return Unit.INSTANCE;
   }
}
