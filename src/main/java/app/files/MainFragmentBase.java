package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base whose injection targets StarredFragment, so only that subclass can extend it without a
 * cast failure.
 */
public abstract class MainFragmentBase extends androidx.fragment.app.o_2 implements z9.b_2 {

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
	public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

	/**
	 * The Lock for the componentManager.
	 */
	public final Object componentLock = new Object();

	/**
	 * Created at most once; later calls reuse the first wrapper built around the attached context.
	 */
	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
		}
	}

	/**
	 * The injected flag makes repeated attach callbacks inject only on the first call.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			((PdfResultCallback) generatedComponent()).onResult((StarredFragment) this);
		}
	}

	@Override
	public void Q(Context context) {
		super.Q(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public void P(Activity activity) {
		// base-class attach bookkeeping, set here instead of calling super
		g1 = true;
		// Fails when reattached to a different activity than the one the existing wrapper was
		// built for.
		x4.a_2.a(
			contextWrapper == null
				|| dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		inject();
	}

	/**
	 * @return The LayoutInflater for this Fragment.
	 */
	@Override
	public LayoutInflater X(Bundle savedInstanceState) {
		LayoutInflater inflater = super.X(savedInstanceState);
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
	}

	@Override
	public Context n() {
		// Before attachment there is no base context to wrap.
		if (super.n() == null && contextWrapper == null) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on a volatile field so concurrent callers create only one
		// component manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.f_2(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public androidx.lifecycle.k0_2.b_2 o() {
		return x9.a_2.a(this, super.o());
	}
}
