/*
 * Hilt injection base for LanguagesFragment. On attach it wraps the host context once, obtains the
 * component from a lazily built FragmentComponentManager, and injects the fragment through
 * LanguagesFragmentInjector. Subclasses can pass a layout id to the androidx Fragment constructor
 * or use the no-argument one.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alvoTia.ui.LanguagesFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LanguagesInjectedFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LanguagesInjectedFragment(int layoutId) {
        // androidx inflates the given layout resource in the default onCreateView.
        super(layoutId);
    }

    // Default constructor
    public LanguagesInjectedFragment() {
        // androidx recreates fragments reflectively through a public no-argument constructor, for
        // example after a configuration change.
        super();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Called before the check, which verifies that a reattach uses the same activity as the
        // existing wrapper.
        super.onAttach(activity);
        // Comparing against the activity the existing wrapper resolves to catches a retained
        // fragment moving to a new activity, which would otherwise keep a stale wrapper. A
        // mismatch throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater cloned = LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
        return cloned;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation: volatile makes a manager built by one thread visible to
        // others, and the inner check lets only one be built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectFragment() {
        // The flag is set before injecting, which turns the second call from the nested onAttach
        // overloads into a no-op. This must be a LanguagesFragment or the cast throws.
        if (!injected) {
            injected = true;
            ((LanguagesFragmentInjector) generatedComponent()).inject(((LanguagesFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
