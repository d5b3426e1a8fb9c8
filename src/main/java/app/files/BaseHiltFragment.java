/*
 * Gives fragments a Hilt component and a wrapped context. Each attach wraps the host context,
 * builds the fragment component on first use and calls showFeedback on it once with this instance.
 * The wrapper is then returned by getContext and built into the layout inflater, so lookups and
 * inflated views see it instead of the raw host context. ViewModels are created through Hilt's
 * default factory layered over the fragment's own.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alvoTia.ui.FeedbackFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent under lock; volatile so a thread that skips the lock
     * still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;

    /**
     * Makes inject run at most once per instance, although both onAttach overloads call it.
     */
    public boolean injected = false;

    public final Object lock = new Object();

    /**
     * Builds the wrapper once, from the host context at that moment; later calls keep the first
     * wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // when a retained fragment is attached to a new host.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void inject() {
        // The cast to FeedbackFragment throws ClassCastException for any subclass that is not one.
        if (!this.injected) {
            this.injected = true;
            ((FeedbackListener) this.generatedComponent()).showFeedback((FeedbackFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and before any wrapper exists; once built, the wrapper
        // is returned even after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
