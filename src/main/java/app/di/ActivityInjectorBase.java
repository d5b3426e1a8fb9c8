/*
 * Gathers the activity-level injection interfaces with Hilt's activity component, view model
 * factory and fragment builder entry points into one abstract base; AppComponent.ActivityCImpl
 * extends it and implements their methods.
 */
package app.di;

import com.artifex.mupdfdemo.MuPDFActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.docview.ComponentCallback;
import app.docview.DocViewInjector;
import app.docview.MainActivityInjector;

public abstract class ActivityInjectorBase implements
        MuPDFActivity_GeneratedInjector,
        ComponentCallback,
        DocViewInjector,
        MainActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
