package app.files;

import com.alvoTia.topNavigation.ntb.NavigationTabBar;
import com.alvoTia.ui.MainFragment;
import app.docview.FileScanActivity;
import intrinsics.Intrinsics;

/**
 * Resets selection mode and refreshes the file list on every tab change.
 */
public final class NavigationTabListener implements NavigationTabBar.OnTabChangeListener {
  public final FilesFragment controller;

  public NavigationTabListener(FilesFragment filesFragment) {
    this.controller = filesFragment;
  }

  @Override
  public void onTabSelected(NavigationTabBar.TabModel tabModel, int index) {
    Intrinsics.checkNotNullParameter(tabModel, "model");
    MainFragment mainFragment = this.controller.getMainFragment();
    if (mainFragment != null) {
      // Selection mode is cleared before the refresh so stale selections do not carry across tabs.
      mainFragment.setSelectionMode(false);
    }
    if (!FileScanActivity.isFetchingPDF) {
      MainFragment mainFragment2 = this.controller.getMainFragment();
      if (mainFragment2 != null) {
        mainFragment2.refreshFileList();
      }
    } else {
      this.controller.hideEmptyViews();
    }
    // Theme and empty state are applied for the new tab in every case.
    this.controller.applyTabTheme(index);
    this.controller.updateTabEmptyState(index);
  }

  @Override
  public void onTabReselected(NavigationTabBar.TabModel tabModel, int index) {
  }
}
