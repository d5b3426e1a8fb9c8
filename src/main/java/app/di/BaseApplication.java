package app.di;

import android.app.Application;

import com.alvoTia.MyApplication;

import generated.ComponentHolder;

/**
 * Base for the application class. It owns the component manager that creates and holds the root
 * component.
 */
public abstract class BaseApplication extends Application implements ComponentHolder
{
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers
            .d_2(new dagger.hilt.android.internal.managers.e_2()
    {
    });

    @Override
    public final Object generatedComponent() {
        // Returns the component held by componentManager. onCreate casts it to AppInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectMyApplication((MyApplication) this);
        super.onCreate();
    }
}
