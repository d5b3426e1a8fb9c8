// Missing piece of the vendored NavigationTabBar library, written here: while the tab bar slides,
// it keeps the snackbar and the floating button just above the bar.
package com.alvoTia.topNavigation.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.alvoTia.topNavigation.ntb.NavigationTabBar;

/**
 * Runs on every frame of the tab bar's translation animation. It recomputes the bottom margins of
 * the snackbar and the floating button from the bar's current translationY.
 */
public class BarAnimationListener implements ViewPropertyAnimatorUpdateListener {
	private final NavigationTabBarBehavior behavior;
	private final NavigationTabBar tabBar;

	public BarAnimationListener(NavigationTabBarBehavior behavior, NavigationTabBar tabBar) {
		this.behavior = behavior;
		this.tabBar = tabBar;
	}

	@Override
	public void onAnimationUpdate(View view) {
		// A bottom margin can only be set when the layout params are MarginLayoutParams.
		if (behavior.snackbarLayout != null && behavior.snackbarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			// The visible part of the bar is its height minus how far it has moved down. For
			// example, a 56 px bar moved down 20 px gives a 36 px margin.
			behavior.baseHeight = tabBar.getBarHeight() - view.getTranslationY();
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) behavior.snackbarLayout.getLayoutParams();
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) behavior.baseHeight);
			// The new margin takes effect only after a layout pass.
			behavior.snackbarLayout.requestLayout();
		}
		if (behavior.fab != null && behavior.fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			// The button sits at its own base margin plus the snackbar height, lowered as the bar
			// moves down. For example, 72 + 0 with the bar at rest gives 72.
			behavior.lastOffset = behavior.fabBottomMargin - view.getTranslationY() + behavior.snackbarHeight;
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) behavior.fab.getLayoutParams();
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) behavior.lastOffset);
			behavior.fab.requestLayout();
		}
	}
}
