// Small working replacement for the vendored single-value seek bar (not served): a plain SeekBar
// whose maximum and value are set under the library's names.
package com.alvoTia.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBarView extends SeekBar {
    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        setMax(maxValue);
    }

    public void setCurrentValue(int value) {
        setProgress(value);
    }
}
