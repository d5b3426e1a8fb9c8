/*
 * FileScanActivity subclass whose inject, triggered through an ActivityInjectListener added in the
 * constructor, injects once via the DocViewInjector component. The instance must be a
 * DocViewActivity.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

public abstract class InjectableDocViewActivity extends FileScanActivity {
   public boolean injected = false;

   public InjectableDocViewActivity() {
      this.addOnContextAvailableListener(new ActivityInjectListener(this));
   }

   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((DocViewInjector)this.generatedComponent()).inject((DocViewActivity)this);
      }

   }
}
