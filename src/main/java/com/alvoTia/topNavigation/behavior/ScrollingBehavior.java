// Missing piece of the vendored NavigationTabBar library, written here: the vertical scrolling
// behaviour base, a CoordinatorLayout behaviour that keeps the running total of vertical scroll
// its child did not consume.
package com.alvoTia.topNavigation.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollingBehavior extends CoordinatorLayout.Behavior<View> {
	/**
	 * A public running sum of unconsumed vertical scroll, shared with subclasses.
	 */
	public int totalDyUnconsumed;
}
