/*
 * Kotlin no-argument callback that dismisses the shared progress dialog held in ProgressHolder and
 * returns Unit whether or not anything was dismissed.
 */
package com.alvoTia.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import app.pdf.util.ProgressHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissProgressAction extends Lambda<Unit> implements Function0<Unit> {
	public final MainFragment fragment;

	public DismissProgressAction(MainFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
		Activity activity = fragment.requireActivity();

		try {
			// Dismissal is skipped while the activity is finishing or destroyed, and an
			// IllegalArgumentException thrown inside is caught and dropped, so the caller always
			// gets Unit back.
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				ProgressDialog progressDialog = ProgressHolder.progressDialog;
				if (progressDialog != null) progressDialog.dismiss();
			}
		} catch (IllegalArgumentException ignore) {
		}
		return Unit.INSTANCE;
	}
}
