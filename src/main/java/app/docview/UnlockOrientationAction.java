/*
 * Callback that clears the activity's requested orientation, with the same effect as
 * ResetOrientationAction.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnlockOrientationAction extends Lambda implements Function0 {
   public final DocViewActivity activity;

   public UnlockOrientationAction(DocViewActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      // -1 equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, removing any orientation lock.
      this.activity.setRequestedOrientation(-1);
      return Unit.INSTANCE;
   }
}
