/*
 * LinearLayoutManager variant whose short constructor fixes a vertical, non-reversed list. It
 * reports no predictive item animation support and keeps any Exception from the parent layout pass
 * from propagating.
 */
package com.alvoTia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {
	public MyLinearLayoutManager(Context context) {
		// The list is always vertical and not reversed.
		super(context, RecyclerView.VERTICAL, false);
	}

	/**
	 * This attribute-based constructor takes orientation and reversal from the given attributes
	 * instead of forcing them.
	 */
	public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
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
