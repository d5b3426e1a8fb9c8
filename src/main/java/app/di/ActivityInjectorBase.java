package app.di;

import com.artifex.mupdfdemo.MuPDFActivity_GeneratedInjector;

import generated.ComponentMarker;

import app.docview.ComponentCallback;
import app.docview.DocViewInjector;
import app.docview.MainActivityInjector;

import viewmodels.ViewModelFactories;

/**
 * Marker base for the activity component. It gathers the per-activity injector interfaces and the
 * ViewModel factory entry point that ActivityCImpl implements.
 */
public abstract class ActivityInjectorBase implements
        MuPDFActivity_GeneratedInjector,
        ComponentCallback,
        DocViewInjector,
        MainActivityInjector,
        ViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ComponentMarker {
}
