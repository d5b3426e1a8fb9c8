/*
 * Reacts to a tab change in RecentFragment's top tab bar by refreshing MainFragment's toolbar and
 * Recent count, then letting the fragment switch tabs and update ads for the new index.
 */
package app.files;

import com.alvoTia.topNavigation.ntb.NavigationTabBar;
import com.alvoTia.ui.MainFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements NavigationTabBar.OnTabChangeListener {
   public final RecentFragment fragment;

   public TabSelectionListener(RecentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTabSelected(NavigationTabBar.TabModel model, int index) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Each MainFragment lookup may return null, which skips only that step.
      MainFragment mainFragment = this.fragment.findMainFragment();
      if (mainFragment != null) {
         MainFragment.Companion.updateToolbar(mainFragment, false, true, false);
      }

      MainFragment parentFragment = this.fragment.findMainFragment();
      if (parentFragment != null) {
         parentFragment.updateRecentCount();
      }

      this.fragment.onTabSelected(index);
      this.fragment.updateAdVisibility(index);
   }

   /**
    * Reselecting the current tab does nothing.
    */
   @Override
   public void onTabReselected(NavigationTabBar.TabModel model, int index) {
   }
}
