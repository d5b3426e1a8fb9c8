// Small working replacement for the vendored double-value seek bar (not served): a track with two
// thumbs that pick a lower and an upper value between minValue and maxValue. Every change of
// either value, dragged or set, reaches the listener, as a SeekBar reports its progress.
package com.alvoTia.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import seekbar.RangeSeekBarViewChangeListener;

public class DoubleValueSeekBarView extends View {
    private static final int NONE = 0, LOWER = 1, UPPER = 2;

    private int minValue = 0;
    private int maxValue = 100;
    private int minStep = 1;
    private int maxStep = 1;
    private int currentMinValue = 0;
    private int currentMaxValue = 100;
    private int dragging = NONE;
    private RangeSeekBarViewChangeListener listener;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarViewChangeListener(RangeSeekBarViewChangeListener listener) {
        this.listener = listener;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValues(currentMinValue, currentMaxValue);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValues(currentMinValue, currentMaxValue);
    }

    /** Step of the lower value, counted from minValue. */
    public int getMinStep() {
        return minStep;
    }

    public void setMinStep(int minStep) {
        this.minStep = Math.max(1, minStep);
    }

    /** Step of the upper value, counted from minValue. */
    public int getMaxStep() {
        return maxStep;
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = Math.max(1, maxStep);
    }

    public int getCurrentMinValue() {
        return currentMinValue;
    }

    public void setCurrentMinValue(int value) {
        setValues(value, currentMaxValue);
    }

    public int getCurrentMaxValue() {
        return currentMaxValue;
    }

    public void setCurrentMaxValue(int value) {
        setValues(currentMinValue, value);
    }

    /** Snaps both values to their steps within the range, lower not above upper, and reports a change. */
    private void setValues(int lower, int upper) {
        int newMax = snap(Math.max(minValue, Math.min(upper, maxValue)), maxStep);
        int newMin = snap(Math.max(minValue, Math.min(lower, newMax)), minStep);
        if (newMin == currentMinValue && newMax == currentMaxValue) return;
        currentMinValue = newMin;
        currentMaxValue = newMax;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, newMin, newMax, dragging == LOWER);
    }

    private int snap(int value, int step) {
        int snapped = minValue + Math.round((value - minValue) / (float) step) * step;
        return snapped > maxValue ? snapped - step : snapped;
    }

    private float xOf(int value) {
        float span = Math.max(1, maxValue - minValue);
        return radius + (value - minValue) / span * (getWidth() - 2 * radius);
    }

    private int valueAt(float x) {
        float width = Math.max(1f, getWidth() - 2 * radius);
        return minValue + Math.round((x - radius) / width * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawLine(xOf(currentMinValue), y, xOf(currentMaxValue), y, paint);
        canvas.drawCircle(xOf(currentMinValue), y, radius, paint);
        canvas.drawCircle(xOf(currentMaxValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves; on a tie, the upper one when touched beyond it.
                float toLower = Math.abs(x - xOf(currentMinValue));
                float toUpper = Math.abs(x - xOf(currentMaxValue));
                dragging = toLower < toUpper || (toLower == toUpper && x < xOf(currentMaxValue)) ? LOWER : UPPER;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onRangeStart(this, currentMinValue, currentMaxValue);
                // fall through: the touch point already moves the thumb
            case MotionEvent.ACTION_MOVE:
                // A thumb stops at the other one.
                if (dragging == LOWER) setValues(Math.min(valueAt(x), currentMaxValue), currentMaxValue);
                else if (dragging == UPPER) setValues(currentMinValue, Math.max(valueAt(x), currentMinValue));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
            default:
                return true;
        }
    }
}
