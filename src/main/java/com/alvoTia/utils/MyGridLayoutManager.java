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

	/**
	 * This override always returns false.
	 */
	@Override
	public boolean J0() {
		return false;
	}

	// exceptions thrown during layout are swallowed
	@Override
	public void k0(RecyclerView.t_2 recycler, RecyclerView.z_2 state) {
		try {
			super.k0(recycler, state);
		}
		catch (Exception ignored) {}
	}
}
