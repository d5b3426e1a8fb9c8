/*
 * Hilt base of MuPDFActivity. The constructor adds a context-available listener, so inject runs
 * once the context is ready at the start of onCreate, before the subclass uses its fields. The
 * component manager is created lazily under double-checked locking. generatedComponent is cast to
 * the generated injector, which fills the MuPDFActivity instance. View models come from Hilt's
 * factory, which wraps the default one.
 */
package com.artifex.mupdfdemo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of MuPDFActivity: lazily creates its component manager, injects once the context is
 * ready and hands view models out of the graph's factory.
 */
public abstract class InjectableMuPDFActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * volatile, so a thread that sees it non-null outside the lock also sees the manager fully
    * built.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Guards against injecting twice if inject is called again.
    */
   private boolean injected = false;

   public InjectableMuPDFActivity() {
      // Registered in the constructor, so it is in place before onCreate makes the context
      // available.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            InjectableMuPDFActivity.this.inject();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory is given the default factory as its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the first check avoids the lock once the manager exists, and the
      // second check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before injecting. The cast means only a MuPDFActivity can be injected
         // through this base.
         this.injected = true;
         ((MuPDFActivity_GeneratedInjector) this.generatedComponent()).injectMuPDFActivity((MuPDFActivity) this);
      }
   }
}
