/*
 * Callback that logs "Launch_permission_setting" when its activity is a MainActivity, then
 * dismisses the given dialog. It then opens the system's details screen for this app's package,
 * where its permissions can be changed.
 */
package app.docview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.alvoTia.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
   public final Activity activity;
   public final Dialog permissionDialog;

   public OpenAppSettingsAction(Activity activity, Dialog permissionDialog) {
      super(0);
      this.activity = activity;
      this.permissionDialog = permissionDialog;
   }

   @Override
   public Object invoke() {
      Activity currentActivity = this.activity;
      if (currentActivity instanceof MainActivity) {
         ((MainActivity)currentActivity).postAnalytic("Launch_permission_setting");
      }

      // The dialog is closed before the settings screen opens, so it is gone when the user comes
      // back.
      this.permissionDialog.dismiss();
      // Open this app's system settings page.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
              Uri.fromParts("package", this.activity.getPackageName(), null));
      // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a task separate from this app's.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(intent);
      return Unit.INSTANCE;
   }
}
