package com.alvoTia.topNavigation.behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;
import com.alvoTia.topNavigation.ntb.NavigationTabBar;

public class NavigationTabBarBehavior extends ScrollingBehavior {

	/**
	 * One interpolator instance is shared by every behavior.
	 */
	public static final Interpolator interpolator = new LinearOutSlowInInterpolator();

	public ViewPropertyAnimatorCompat hideAnimator;

	public boolean behaviorEnabled = true;
	public int snackbarHeight = -1;
	public float baseHeight = 0f;
	public float fabBottomMargin = 0f;
	public float lastOffset = 0f;

	public boolean barVisible;
	public boolean marginCaptured;
	public FloatingActionButton fab;
	public SnackbarLayout snackbarLayout;

	public NavigationTabBarBehavior(final boolean enabledBehavior) {
		behaviorEnabled = enabledBehavior;
	}

	//we need to override this method to determine, whether scroll will be done vertically
	@Override
	public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View directTargetChild, final View target, final int nestedScrollAxes) {
		// 2 is the vertical scroll axis
		return nestedScrollAxes == 2 || (nestedScrollAxes & 2) != 0;
	}

	@Override
	public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
		final NavigationTabBar tabBar = (NavigationTabBar) child;

		int dy = dyConsumed;

		// A scroll that reverses direction restarts the running total of unconsumed distance, so
		// it only accumulates while the direction holds.
		if(dyUnconsumed > 0 && totalDyUnconsumed < 0 || dyUnconsumed < 0 && totalDyUnconsumed > 0) totalDyUnconsumed = 0;
		totalDyUnconsumed += dyUnconsumed;

		// Only the sign of the consumed distance matters; a zero vertical scroll leaves the bar as
		// it is.
		if(dy < 0) {
			dy = -1;
		} else if(dy > 0) {
			dy = 1;
		} else {
			return;
		}

		slideBar(tabBar, dy);
	}

	/**
	 * Direction -1 hides the bar by animating to 0 and 1 shows it by animating to the bar height;
	 * barVisible makes repeated scrolls the same way a no-op.
	 */
	public final void slideBar(final NavigationTabBar tabBar, final int direction) {
		if(!behaviorEnabled) return;

		if (direction == -1 && barVisible) {
			barVisible = false;
			animateBarTranslation(tabBar, 0, false, true);
		} else if (direction == 1 && !barVisible) {
			barVisible = true;
			animateBarTranslation(tabBar, tabBar.getHeight(), false, true);
		}

	}

	@Override
	public boolean onLayoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
		//assume nothing has to be done here, CoordinatorLayout handles it all
		return false;
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, final View dependency) {
		return false;
	}

	@Override
	public void onDependentViewRemoved(final CoordinatorLayout parent, final View child, final View dependency) {
	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent, final View child, final View dependency) {
		final NavigationTabBar tabBar = (NavigationTabBar) child;

		if (dependency instanceof SnackbarLayout) {
			snackbarLayout = (SnackbarLayout) dependency;
			// A new layout listener is added on every dependency change for a snackbar.
			snackbarLayout.addOnLayoutChangeListener(new SnackbarLayoutListener(this, tabBar));

			// The snackbar height is recorded only from the first snackbar seen; later ones keep
			// the first value.
			if (snackbarHeight == -1) {
				snackbarHeight = dependency.getHeight(); //initial height of Snackbar
			}

			//bottom margin that keeps the Snackbar above the visible part of tabBar
			final int snackbarMarginBottom = (int) (tabBar.getBarHeight() - tabBar.getTranslationY());

			//place tabBar in front of the Snackbar
			tabBar.bringToFront();

			//we have to get rid of this animator
			dependency.setStateListAnimator(null);
			//Snackbar has elevation, and we need to cancel it
			dependency.setElevation(0f);
			//changing margin of Snackbar, in order to keep it over tabBar

			if (dependency.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
				s.setMargins(s.leftMargin, s.topMargin, s.rightMargin, snackbarMarginBottom);
				dependency.requestLayout();
			}
		}

		if (dependency instanceof FloatingActionButton) {
			fab = (FloatingActionButton) dependency;
			//the initial bottom margin of the FAB is captured only once
			if(!marginCaptured && dependency.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				marginCaptured = true;
				final ViewGroup.MarginLayoutParams fabLayoutParams = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
				fabBottomMargin = fabLayoutParams.bottomMargin;
			}
		}

		return false;
	}

	/**
	 * The animator is created once and reused; later calls only update the duration and cancel it
	 * before the new target is set.
	 */
	public final void animateBarTranslation(final NavigationTabBar navigationTabBar, final int targetY, final boolean force, final boolean smoothAnimation) {
		//a forced call runs even when the behavior is disabled
		if (!behaviorEnabled && !force) return;

		if(NavigationTabBarBehavior.this.hideAnimator == null) {
			NavigationTabBarBehavior.this.hideAnimator = ViewCompat.animate(navigationTabBar);
			NavigationTabBarBehavior.this.hideAnimator.setDuration(smoothAnimation ? 300L : 0);
			NavigationTabBarBehavior.this.hideAnimator.setUpdateListener(new BarAnimationListener(NavigationTabBarBehavior.this, navigationTabBar));
			NavigationTabBarBehavior.this.hideAnimator.setInterpolator(interpolator);
		} else {
			NavigationTabBarBehavior.this.hideAnimator.setDuration(smoothAnimation ? 300L : 0);
			NavigationTabBarBehavior.this.hideAnimator.cancel();
		}

		NavigationTabBarBehavior.this.hideAnimator.translationY(targetY);
		// The animator keeps its view weakly, so a collected view simply skips starting the
		// animation.
		NavigationTabBarBehavior.this.hideAnimator.start();
	}

}
