/*
 * Zero-argument callback that logs "cancel_no_permission", closes the activity's permission dialog
 * if one is set, and finishes the activity together with the same-affinity activities below it in
 * its task.
 */
package app.docview;

import android.app.Dialog;

import com.alvoTia.activities.DocViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelNoPermissionAction extends Lambda implements Function0 {
   public final DocViewActivity activity;

   public CancelNoPermissionAction(DocViewActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.activity.postAnalytic("cancel_no_permission");
      Dialog dialog = this.activity.permissionDialog;
      // The dialog field may be unset, so dismiss only runs when it holds a dialog.
      if (dialog != null) {
         dialog.dismiss();
      }

      this.activity.finishAffinity();
      return Unit.INSTANCE;
   }
}
