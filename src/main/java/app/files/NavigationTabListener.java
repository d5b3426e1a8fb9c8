/*
 * Tab-bar listener that refreshes the files screen whenever a tab is selected. It resets the main
 * fragment's toolbar, then either refreshes the file count or, while a PDF scan is running, hides
 * the empty views, and finally has the FilesFragment apply the selected tab's theme and empty
 * state. Reselecting a tab does nothing.
 */
package app.files;

import com.alvoTia.topNavigation.ntb.NavigationTabBar;
import com.alvoTia.ui.MainFragment;
import app.docview.FileScanActivity;
import kotlin.jvm.internal.Intrinsics;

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
      // getMainFragment may return null, in which case the toolbar reset is skipped.
      MainFragment.Companion.updateToolbar(mainFragment, false, true, false);
    }
    // Reads the shared static scan flag: the count is refreshed only when no scan is in progress;
    // otherwise the empty views are hidden.
    if (!FileScanActivity.isFetchingPDF) {
      MainFragment mainFragment2 = this.controller.getMainFragment();
      if (mainFragment2 != null) {
        mainFragment2.updateFileCount();
      }
    } else {
      this.controller.hideEmptyViews();
    }
    this.controller.applyTabTheme(index);
    this.controller.updateTabEmptyState(index);
  }

  @Override
  public void onTabReselected(NavigationTabBar.TabModel tabModel, int index) {
  }
}
