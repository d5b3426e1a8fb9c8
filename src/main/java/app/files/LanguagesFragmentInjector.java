/*
 * Single-method contract that accepts a LanguagesFragment for injection.
 */
package app.files;

import com.alvoTia.ui.LanguagesFragment;

public interface LanguagesFragmentInjector {

	void inject(LanguagesFragment languagesFragment);
}
