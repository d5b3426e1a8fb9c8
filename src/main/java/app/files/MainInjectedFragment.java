/*
 * Hilt injection base for MainFragment. Attaching wraps the host context, then injection hands the
 * fragment to the component, cast as MainFragmentCallback, from a FragmentComponentManager created
 * on first use. getContext, the inflater and the ViewModel factory all route through this
 * fragment's Hilt state.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alvoTia.ui.MainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MainInjectedFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainInjectedFragment(int layoutId) {
        // Passes the layout id to androidx, which inflates it in the default onCreateView.
        super(layoutId);
    }

    // Default constructor
    public MainInjectedFragment() {
        super();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Called before the check, which compares a reattach's activity with the one held by the
        // existing wrapper.
        super.onAttach(activity);
        // This check is skipped on the first attach, since no wrapper exists yet. On a later
        // attach the new activity must match the one the wrapper was built from, or
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by the wrapped inflater see a context linked to this fragment, letting
        // Hilt views find its component.
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater cloned = LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
        return cloned;
    }

    @Override
    public final Object generatedComponent() {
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
        // Both onAttach overloads reach this, and androidx's onAttach(Context) also invokes
        // onAttach(Activity), so the flag keeps injection to one pass.
        if (!injected) {
            injected = true;
            ((MainFragmentCallback) generatedComponent()).accept(((MainFragment) this));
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
        // Returns null before any attach. Otherwise it creates the wrapper on demand and returns
        // it, even after detach when super has no context.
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
