/*
 * Carries one of four deferred calls as a Runnable: each constructor fixes kind and stores two
 * objects, and run casts them back to the types that constructor accepted. Because the fields are
 * untyped, kind is what keeps each cast matching the objects actually stored.
 */
package com.artifex.mupdfdemo;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import g8.a_2;
import g8.b_2;

import java.util.Map;
import java.util.Objects;

import n5.j_2;

import p8.s_2;

// Runs one of several deferred actions; the constructor used selects the action through kind.
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchRunnable(ReaderView readerView, View view) {
        this.kind = 0;
        this.target = readerView;
        this.argument = view;
    }

    public DispatchRunnable(JobInfoSchedulerService service, JobParameters parameters) {
        this.kind = 1;
        this.target = service;
        this.argument = parameters;
    }

    public DispatchRunnable(Map.Entry entry, a_2 event) {
        this.kind = 2;
        this.target = entry;
        this.argument = event;
    }

    public DispatchRunnable(s_2 bitmapSource, j_2 callback) {
        this.kind = 3;
        this.target = bitmapSource;
        this.argument = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ReaderView.handlePostedView((ReaderView) target, (View) argument);
                break;
            case 1:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                break;
            case 2:
                ((b_2) ((Map.Entry) target).getKey()).a((a_2) argument);
                break;
            case 3:
                s_2 bitmapSource = (s_2) target;
                j_2 callback = (j_2) argument;
                // A null source throws here, outside the try, so it escapes run instead of
                // reaching the callback.
                Objects.requireNonNull(bitmapSource);
                try {
                    Bitmap bitmap = bitmapSource.c();
                    callback.a.u(bitmap);
                } catch (Exception e) {
                    // Exceptions from c and from u both end up here.
                    callback.a.t(e);
                }
                break;
        }
    }
}
