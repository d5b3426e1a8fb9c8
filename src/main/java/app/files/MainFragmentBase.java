/*
 * Hilt base fragment that wraps its context and injects itself once on first attach. Both onAttach
 * overloads build the ContextWrapper and then call inject, which hands the fragment, cast to
 * StarredFragment, to the component's onResult. The component comes from a
 * FragmentComponentManager created lazily under componentLock. getContext, the layout inflater and
 * the default ViewModel factory all go through Hilt wrappers, so views and view models resolve
 * through this fragment's component.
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

public abstract class MainFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

	/**
	 * The ContextWrapper for this Fragment.
	 */
	public ContextWrapper contextWrapper;
	/**
	 * Whether this Fragment has been injected or not.
	 */
	public boolean injected = false;
	/**
	 * Lazily created holder of this Fragment's component.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * The Lock for the componentManager.
	 */
	public final Object componentLock = new Object();

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	/**
	 * The flag is set before the call, so a repeated attach never injects twice; the cast means
	 * the concrete subclass must be a StarredFragment or a ClassCastException follows.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			((PdfResultCallback) generatedComponent()).onResult((StarredFragment) this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public void onAttach(Activity activity) {
		// base-class attach bookkeeping
		super.onAttach(activity);
		// Fails if an earlier attach wrapped a different activity, because the cached wrapper
		// would still point at the old one.
		Preconditions.checkState(
			contextWrapper == null
				|| FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		inject();
	}

	/**
	 * @return The LayoutInflater for this Fragment.
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public Context getContext() {
		// Before attachment there is no base context to wrap.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the second check inside the lock stops two threads from each creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
