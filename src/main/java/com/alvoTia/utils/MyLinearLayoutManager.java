package com.alvoTia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {
	public MyLinearLayoutManager(Context context) {
		// The context argument is not used; the list is always vertical and not reversed.
		super(RecyclerView.VERTICAL, false);
	}

	public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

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
