/*
 * Tab-change listener for the starred screen. On each selection it updates the parent
 * MainFragment's toolbar and bookmark count when that fragment exists, then applies the tab's
 * theme and loads the ad for the selected position.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;
import com.alvoTia.topNavigation.ntb.NavigationTabBar;
import com.alvoTia.ui.MainFragment;

public final class StarredTabSelectionListener implements NavigationTabBar.OnTabChangeListener {

    public final StarredFragment host;

    public StarredTabSelectionListener(StarredFragment host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(NavigationTabBar.TabModel model, int position) {
        Intrinsics.checkNotNullParameter(model, "model");
        // getMainFragment is read and null-checked twice, so a missing parent skips only these two
        // updates and not the theme or ad.
        MainFragment mainFragment = this.host.getMainFragment();
        if (mainFragment != null) {
            MainFragment.Companion.updateToolbar(mainFragment, false, true, false);
        }
        MainFragment mainFragment2 = this.host.getMainFragment();
        if (mainFragment2 != null) {
            mainFragment2.updateBookmarkCount();
        }
        this.host.applyTabTheme(position);
        this.host.loadAdAccordingToPosition(position);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselected(NavigationTabBar.TabModel model, int position) {
    }
}
