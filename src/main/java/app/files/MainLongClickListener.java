/*
 * Shared, stateless long-click listener that returns true, so every long press is consumed and the
 * view's normal click does not fire afterwards.
 */
package app.files;

import android.view.View;

import com.alvoTia.ui.MainFragment;

public final class MainLongClickListener implements View.OnLongClickListener {
    public static final MainLongClickListener INSTANCE = new MainLongClickListener();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean firstLoad = MainFragment.nativeAdEnabled;
        return true;
    }
}
