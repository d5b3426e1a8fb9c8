// Missing piece of the vendored NavigationTabBar library, written here: when the snackbar is laid
// out, it lifts the floating button above the snackbar and the bar.
package com.alvoTia.topNavigation.behavior;

import android.view.View;
import android.view.ViewGroup;

import com.alvoTia.topNavigation.ntb.NavigationTabBar;

public class SnackbarLayoutListener implements View.OnLayoutChangeListener {
	private final NavigationTabBarBehavior behavior;
	private final NavigationTabBar tabBar;

	public SnackbarLayoutListener(NavigationTabBarBehavior behavior, NavigationTabBar tabBar) {
		this.behavior = behavior;
		this.tabBar = tabBar;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (behavior.fab != null && behavior.fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			// Same offset as in BarAnimationListener, but it reads the bar's current translation
			// because this runs on layout, not per frame. For example, margin 16, bar at 0 and
			// snackbar 48 give 64 px.
			behavior.lastOffset = behavior.fabBottomMargin - tabBar.getTranslationY() + behavior.snackbarHeight;
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) behavior.fab.getLayoutParams();
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) behavior.lastOffset);
			behavior.fab.requestLayout();
		}
	}
}
