/*
 * Gathers the fragment-level callback and injection interfaces with Hilt's fragment component and
 * view model factory entry points into one abstract base. AppComponent.FragmentCImpl extends it
 * and implements the methods that fill each fragment's fields.
 */
package app.di;

import app.files.FeedbackListener;
import app.files.FileFragmentCallback;
import app.files.LanguagesFragmentInjector;
import app.files.MainFragmentCallback;
import app.files.PdfResultCallback;
import app.files.RecentFragmentListener;
import app.files.SearchFragmentListener;
import app.files.SplashCallback;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentInjectorBase implements FeedbackListener,
        FileFragmentCallback,
        LanguagesFragmentInjector,
        MainFragmentCallback,
        RecentFragmentListener,
        SearchFragmentListener,
        SplashCallback,
        PdfResultCallback,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
