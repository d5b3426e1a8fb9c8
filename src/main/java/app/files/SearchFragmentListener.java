/*
 * A single-method callback that receives a SearchFragment instance.
 */
package app.files;

import com.alvoTia.ui.SearchFragment;

public interface SearchFragmentListener {
    void onSearchFragmentReady(SearchFragment searchFragment);
}
