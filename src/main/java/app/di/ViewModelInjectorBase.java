package app.di;

import generated.ComponentMarker;

import viewmodels.HiltModelFactory;

/**
 * Base for the ViewModel component; it exposes the class-name-to-provider map.
 */
public abstract class ViewModelInjectorBase implements
        HiltModelFactory.ViewModelMapEntryPoint,
        ComponentMarker {
}
