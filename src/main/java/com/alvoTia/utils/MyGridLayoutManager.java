/*
 * GridLayoutManager variant for RecyclerView that reports no support for predictive item
 * animations and keeps any Exception from the parent layout pass from propagating.
 */
package com.alvoTia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager {
	public MyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		// Returning false makes RecyclerView run only simple item animations, skipping the
		// pre-layout pass that predictive ones need.
		return false;
	}

	// exceptions thrown during layout are swallowed
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		}
		catch (Exception ignored) {}
	}
}
