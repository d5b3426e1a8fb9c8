/*
 * Applies system window insets as extra padding on a view and, when one is given, on a
 * FastScroller. The view's own padding is captured once at construction, and each inset pass adds
 * the insets to that baseline, so repeated passes do not add up.
 */
package app.pdf.util;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import me.zhanghai.android.fastscroll.FastScroller;

public class WindowInsetsPadding implements View.OnApplyWindowInsetsListener {

    /**
     * Holds the view's padding as it was before any insets were applied.
     */
    public final Rect padding = new Rect();
    public final FastScroller overlay;

    public WindowInsetsPadding(View view, FastScroller overlay) {
        if (view != null) {
            // With a null view, the baseline stays all zeros, so the insets become the whole
            // padding.
            this.padding.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
        this.overlay = overlay;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Top keeps its baseline with no inset, while left, right and bottom add the insets; for
        // example, a baseline of 8 with a bottom inset of 48 gives a bottom padding of 56.
        view.setPadding(this.padding.left + windowInsets.getSystemWindowInsetLeft(), this.padding.top, this.padding.right + windowInsets.getSystemWindowInsetRight(), this.padding.bottom + windowInsets.getSystemWindowInsetBottom());
        FastScroller overlayView = this.overlay;
        if (overlayView != null) {
            int systemWindowInsetLeft = windowInsets.getSystemWindowInsetLeft();
            int systemWindowInsetRight = windowInsets.getSystemWindowInsetRight();
            int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
            // The scroller's padding is the insets alone, not added to any baseline, with top
            // fixed at 0.
            overlayView.setPadding(systemWindowInsetLeft, 0, systemWindowInsetRight, systemWindowInsetBottom);
        }
        // The insets are returned unconsumed, so the views below still receive them.
        return windowInsets;
    }
}
