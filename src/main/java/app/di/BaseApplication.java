/*
 * Application base that owns the root component. The manager creates an AppComponent over this
 * application through the supplier, and onCreate fetches that component and injects
 * MyApplication's fields before the normal Application startup runs.
 */
package app.di;

import android.app.Application;

import com.alvoTia.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object>
{
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier()
    {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Casts this to MyApplication, so any subclass other than MyApplication fails here with
     * ClassCastException.
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectMyApplication((MyApplication) this);
        super.onCreate();
    }
}
