/*
 * Calls inject on the held InjectableActivity once its context becomes available, deferring
 * injection until that point.
 */
package app.docview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextInjectListener implements OnContextAvailableListener {
   public final InjectableActivity injectable;

   public ContextInjectListener(InjectableActivity injectable) {
      this.injectable = injectable;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.injectable.inject();
   }
}
