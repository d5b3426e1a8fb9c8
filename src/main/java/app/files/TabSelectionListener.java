package app.files;

import com.alvoTia.topNavigation.ntb.NavigationTabBar;
import com.alvoTia.ui.MainFragment;
import v2.Intrinsics;

public final class TabSelectionListener implements NavigationTabBar.OnTabChangeListener {
   public final RecentFragment fragment;

   public TabSelectionListener(RecentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTabSelectStart(NavigationTabBar.TabModel model, int index) {
      Intrinsics.g(model, "model");
      MainFragment mainFragment = this.fragment.findMainFragment();
      if (mainFragment != null) {
         mainFragment.closeSearch();
      }

      MainFragment parentFragment = this.fragment.findMainFragment();
      if (parentFragment != null) {
         parentFragment.updateTitle();
      }

      this.fragment.onTabSelected(index);
      // Ad visibility is updated after the tab change so it reads the new tab's data.
      this.fragment.updateAdVisibility(index);
   }

   @Override
   public void onTabSelectEnd(NavigationTabBar.TabModel model, int index) {
   }
}
