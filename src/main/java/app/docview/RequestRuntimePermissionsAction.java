/*
 * Callback that, when its activity is a MainActivity, logs "getRuntimePermissions" and asks
 * MainActivity to request runtime permissions for that activity. It then dismisses the given
 * dialog in every case.
 */
package app.docview;

import android.app.Activity;
import android.app.Dialog;

import com.alvoTia.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestRuntimePermissionsAction extends Lambda implements Function0 {
   public final Activity activity;
   public final Dialog permissionDialog;

   public RequestRuntimePermissionsAction(Activity activity, Dialog permissionDialog) {
      super(0);
      this.activity = activity;
      this.permissionDialog = permissionDialog;
   }

   @Override
   public Object invoke() {
      Activity currentActivity = this.activity;
      // For any other activity type no request is made, but the dialog is still dismissed.
      if (currentActivity instanceof MainActivity) {
         ((MainActivity)currentActivity).postAnalytic("getRuntimePermissions");
         ((MainActivity)this.activity).getRuntimePermissions(this.activity);
      }

      this.permissionDialog.dismiss();
      return Unit.INSTANCE;
   }
}
