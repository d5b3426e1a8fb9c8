package app.di;

import components.RetainedComponent;

import generated.ComponentMarker;

/**
 * Base for the activity-retained component; ActivityRetainedCImpl implements these interfaces.
 */
public abstract class ActivityRetainedBase implements
        RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        ComponentMarker {
}
