/*
 * Calls inject on the held activity once its context becomes available, so injection can be
 * arranged from the activity's constructor.
 */
package app.docview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectListener implements OnContextAvailableListener {
   public final InjectableDocViewActivity injector;

   public ActivityInjectListener(InjectableDocViewActivity injector) {
      this.injector = injector;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.injector.inject();
   }
}
