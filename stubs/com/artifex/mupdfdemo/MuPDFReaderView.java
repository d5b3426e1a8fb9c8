// Plain stand-in for MuPDF's reader view: a swipe turns the page, a tap reaches onHit (a plain
// page holds nothing, so Hit.Nothing) and then onTapMainDocArea, and any drag reaches onDocMotion.
// In drawing mode a touch draws ink on the shown page instead.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MuPDFReaderView extends ReaderView {
    public enum Mode {
        Viewing, Selecting, Drawing
    }

    private Mode mode = Mode.Viewing;
    private final GestureDetector gestures;

    public MuPDFReaderView(Context context) {
        super(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // In Selecting mode a tap does nothing and a drag selects no text, unlike MuPDF,
                // which selects the text under the drag.
                if (mode == Mode.Viewing) {
                    onHit(Hit.Nothing);
                    onTapMainDocArea();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDocMotion();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = horizontalScrolling ? velocityX : velocityY;
                // A swipe towards the start shows the next page.
                setDisplayedViewIndex(getDisplayedViewIndex() + (velocity < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.Drawing && getDisplayedView() instanceof MuPDFView) {
            MuPDFView page = (MuPDFView) getDisplayedView();
            if (event.getAction() == MotionEvent.ACTION_DOWN) page.startDraw(event.getX(), event.getY());
            else if (event.getAction() == MotionEvent.ACTION_MOVE) page.continueDraw(event.getX(), event.getY());
            return true;
        }
        return gestures.onTouchEvent(event);
    }

    protected void onTapMainDocArea() {
    }

    protected void onDocMotion() {
    }

    protected void onHit(Hit item) {
    }
}
