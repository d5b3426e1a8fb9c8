package app.di;

import generated.ComponentMarker;

/**
 * Base for the root component; it adds the application injector.
 */
public abstract class SingletonComponentBase implements AppInjector,
        dagger.hilt.android.internal.managers.c_2.a_2,
        ComponentMarker {
}
