package com.alvoTia.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import bindings.FeedbackBinding;

import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.files.BaseHiltFragment;
import app.files.FeedbackClickListener;

import helpers.AppPreferences;

import sa.k_2;

public final class FeedbackFragment extends BaseHiltFragment {
	public static final int NO_FLAG = 0;

	public FeedbackBinding binding;

	public AppPreferences perf;

	public final FeedbackBinding getBinding() {
		return binding;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getBinding().root;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		((MainActivity) p0()).postFragNameAnalytic("feedback_fragment");

		// The status bar icons are switched to light in night mode and dark otherwise, keeping the
		// other visibility flags untouched.
		Activity aactiviy = p0();
		boolean isNightModeOn = perf.getBoolean("NIGHT_MODE", false);
		int systemUiVisibility = aactiviy.getWindow().getDecorView().getSystemUiVisibility();
		if (isNightModeOn) {
			aactiviy.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else {
			aactiviy.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		p0().getWindow().setStatusBarColor(ContextCompat.getColor(q0(), R.color.toolBarColor));
		// The window resizes for the keyboard so the feedback text and send button stay reachable
		// while typing.
		p0().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Each listener receives an index: 0 goes back, 1 sends, and 2 to 9 map to the eight
		// options in order.
		getBinding().backButton.setOnClickListener(new FeedbackClickListener(this, 0));

		// A scroller plus a scrolling movement method let a long feedback text scroll inside its
		// own view.
		getBinding().feedbackText.setScroller(new Scroller(q0()));
		getBinding().feedbackText.setVerticalScrollBarEnabled(true);
		getBinding().feedbackText.setMovementMethod(new ScrollingMovementMethod());

		getBinding().sendButton.setOnClickListener(new FeedbackClickListener(this, 1));

		getBinding().firstOption.setOnClickListener(new FeedbackClickListener(this, 2));
		getBinding().secondOption.setOnClickListener(new FeedbackClickListener(this, 3));
		getBinding().thirdOption.setOnClickListener(new FeedbackClickListener(this, 4));
		getBinding().fourthOption.setOnClickListener(new FeedbackClickListener(this, 5));
		getBinding().fifthOption.setOnClickListener(new FeedbackClickListener(this, 6));
		getBinding().sixthOption.setOnClickListener(new FeedbackClickListener(this, 7));
		getBinding().seventhOption.setOnClickListener(new FeedbackClickListener(this, 8));
		getBinding().eighthOption.setOnClickListener(new FeedbackClickListener(this, 9));

		getBinding().feedbackText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// the send button is enabled only for non-blank text
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text made only of whitespace counts as empty, so typing spaces keeps the button
				// grey and unclickable.
				if (k_2.V(String.valueOf(s)).toString().length() > 0) {
					getBinding().sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(q0(), R.color.primaryColor)));
					getBinding().sendButton.setClickable(true);
				} else {
					getBinding().sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(q0(), R.color.grey_text)));
					getBinding().sendButton.setClickable(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}


}
