/*
 * Hilt injection base for a RecentFragment. The first onAttach wraps the host context, lazily
 * builds a FragmentComponentManager, and passes the fragment to the component cast as
 * RecentFragmentListener. getContext and the layout inflater return contexts tied to this
 * fragment, and ViewModels come from Hilt's fragment factory layered over the default one.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Called before the check, which verifies a reattach uses the activity already held by the
        // wrapper.
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is rebuilt from a wrapper around the one super returns, so views inflated
        // for this fragment resolve their Hilt component through it.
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
        // Because onAttach(Context) in androidx also calls onAttach(Activity), this is reached
        // twice per attach. The flag is set before the call, which keeps the listener to one
        // invocation, and a failing injection is not retried.
        if (!injected) {
            injected = true;
            RecentFragmentListener recentFragmentListener = (RecentFragmentListener) generatedComponent();
            recentFragmentListener.onRecentFragmentReady((RecentFragment) this);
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
        // Null only while no host context has ever been seen; once a wrapper exists it is returned
        // even after the fragment detaches.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels that Hilt does not provide still come from super's factory, which Hilt's
        // factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
