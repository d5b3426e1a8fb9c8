/*
 * Base activity for Hilt injection: it lazily builds one ActivityComponentManager, exposes its
 * generated component, and supplies the graph's view model factory. Both constructors register a
 * context-available listener that calls inject. inject works at most once per instance by handing
 * this activity to the component's onResult, so the instance must be a FileScanActivity.
 */
package app.docview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that, under the double-checked locking in componentManager, other threads see the
    * fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The graph's factory; intent extras become default arguments for view models.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public HiltComponentActivity() {
      this._initHiltInternal();
   }

   public HiltComponentActivity(int contentLayoutId) {
      super(contentLayoutId);
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltComponentActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // The unlocked read skips the lock once the manager exists. The second check inside the lock
      // stops two racing threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a repeated callback returns without injecting again.
         this.injected = true;
         ((ComponentCallback)this.generatedComponent()).onResult((FileScanActivity)this);
      }

   }
}
