/*
 * Callback that clears any orientation the activity requested, so the system chooses the
 * orientation again.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetOrientationAction extends Lambda implements Function0 {
   public final DocViewActivity activity;

   public ResetOrientationAction(DocViewActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      // -1 equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
      this.activity.setRequestedOrientation(-1);
      return Unit.INSTANCE;
   }
}
