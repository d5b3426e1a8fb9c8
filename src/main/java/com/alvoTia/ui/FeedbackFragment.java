/*
 * Sets up the feedback screen once its view exists: it reports the screen name to MainActivity,
 * matches the status bar to the stored night-mode preference, wires the back, send and checkbox
 * controls to FeedbackClickListener, and gates the send button on the typed text. The binding and
 * perf fields are read without null checks, so both must be set before onCreateView and
 * onViewCreated run. The view returned is the binding's root; the inflater is not used.
 */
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

import app.pdf.util.VtkPreferences;

import kotlin.text.StringsKt;

public final class FeedbackFragment extends BaseHiltFragment {
	public static final int NO_FLAG = 0;

	public FeedbackBinding binding;

	public VtkPreferences perf;

	public final FeedbackBinding getBinding() {
		return binding;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getBinding().getRoot();
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		((MainActivity) requireActivity()).postFragNameAnalytic("feedback_fragment");

		Activity aactiviy = requireActivity();
		// Only the light-status-bar bit changes and the other current flags are kept: night mode
		// clears it so status icons draw light, day mode sets it for dark icons.
		boolean isNightModeOn = perf.getBoolean("NIGHT_MODE", false);
		int systemUiVisibility = aactiviy.getWindow().getDecorView().getSystemUiVisibility();
		if (isNightModeOn) {
			aactiviy.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else {
			aactiviy.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.toolBarColor));
		// Adjust-resize shrinks the window above the soft keyboard instead of panning it, so
		// content near the bottom can stay visible while typing.
		requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Each control gets this fragment and its own index: 0 for back, 1 for send, 2 to 9 for
		// the checkboxes below.
		getBinding().feedbackBackButton.setOnClickListener(new FeedbackClickListener(this, 0));

		// Scroller, vertical scrollbar and ScrollingMovementMethod together let long feedback
		// scroll inside the text view itself.
		getBinding().feedbackTextview.setScroller(new Scroller(requireContext()));
		getBinding().feedbackTextview.setVerticalScrollBarEnabled(true);
		getBinding().feedbackTextview.setMovementMethod(new ScrollingMovementMethod());

		getBinding().feedbackSendButton.setOnClickListener(new FeedbackClickListener(this, 1));

		getBinding().check1.setOnClickListener(new FeedbackClickListener(this, 2));
		getBinding().check2.setOnClickListener(new FeedbackClickListener(this, 3));
		getBinding().check3.setOnClickListener(new FeedbackClickListener(this, 4));
		getBinding().check4.setOnClickListener(new FeedbackClickListener(this, 5));
		getBinding().check5.setOnClickListener(new FeedbackClickListener(this, 6));
		getBinding().check6.setOnClickListener(new FeedbackClickListener(this, 7));
		getBinding().check7.setOnClickListener(new FeedbackClickListener(this, 8));
		getBinding().check9.setOnClickListener(new FeedbackClickListener(this, 9));

		getBinding().feedbackTextview.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// the send button is enabled only for non-blank text
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimming makes whitespace-only input count as empty: "  " leaves the button grey
				// and unclickable, while " ok " tints it primary and enables it. Before the first
				// edit, the button keeps its inflated state.
				if (StringsKt.trim((CharSequence) String.valueOf(s)).toString().length() > 0) {
					getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primaryColor)));
					getBinding().feedbackSendButton.setClickable(true);
				} else {
					getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey_text)));
					getBinding().feedbackSendButton.setClickable(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}


}
