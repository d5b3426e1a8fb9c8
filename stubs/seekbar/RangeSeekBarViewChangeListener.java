// Part of a small working replacement for the vendored double-value seek bar (not served): told
// when a drag starts and whenever either value changes.
package seekbar;

import com.alvoTia.seekbar.DoubleValueSeekBarView;

public interface RangeSeekBarViewChangeListener {
    void onRangeStart(DoubleValueSeekBarView view, int minPosition, int maxPosition);

    /** isDragFromStart is true while the lower value's thumb is dragged. */
    void onRangeChanged(DoubleValueSeekBarView view, int minPosition, int maxPosition, boolean isDragFromStart);
}
