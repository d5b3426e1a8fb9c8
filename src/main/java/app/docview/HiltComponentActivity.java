package app.docview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import ads.core.ig2;

/**
 * Base activity that lazily creates its component manager and injects once the context is ready.
 */
public abstract class HiltComponentActivity extends f.g_2 implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      x9.a_2.c_2 factoryProvider = ig2.d(this, x9.a_2.a_3.class).a();
      Objects.requireNonNull(factoryProvider);
      // Intent extras become default arguments for view models; null when there is no intent.
      return factoryProvider.a(this, this.getIntent() != null ? this.getIntent().getExtras() : null, defaultFactory);
   }

   public HiltComponentActivity() {
      this._initHiltInternal();
   }

   public HiltComponentActivity(int contentLayoutId) {
      super(contentLayoutId);
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Injection waits for the context, since the component needs it before fields can be filled.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltComponentActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking; the volatile field makes the published manager visible to all
      // threads.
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
      // Guards against injecting twice if the listener fires more than once.
      if (!this.injected) {
         this.injected = true;
         ((FileScanActivityInjector)this.generatedComponent()).injectFileScanActivity((FileScanActivity)this);
      }

   }
}
