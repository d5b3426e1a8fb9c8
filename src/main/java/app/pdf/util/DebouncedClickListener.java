/*
 * Click listener that runs its action only when at least delay milliseconds have passed since the
 * last handled click. The time is kept in the static ViewUtils.lastClickTime, which every
 * debounced listener shares, so a click on one view can block a click on another.
 */
package app.pdf.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long delay;
    public final Function0<Unit> action;

    public DebouncedClickListener(long j, Function0<Unit> function0) {
        this.delay = j;
        this.action = function0;
    }



    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ignore clicks that come within the delay of the last handled one
        if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < this.delay) {
            return;
        }
        this.action.invoke();
        // The stamp is read after the action returns, so a slow action pushes the window later.
        // Example: delay 1000 and a stamp of 5000; a click at 5600 is ignored (600 < 1000) and one
        // at 6100 runs.
        ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
    }
}
