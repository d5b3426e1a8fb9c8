// Plain stand-in for MuPDF's paging reader view (no rendering, zoom or scrolling between pages): it
// shows the adapter's view for one page at a time and reports each page it moves to through
// onMoveToChild.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ReaderView extends FrameLayout {
    /** Applied to each page view the reader holds (here the one shown). */
    public abstract static class ViewMapper {
        public abstract void applyToView(View view);
    }

    private Adapter adapter;
    private int current;
    boolean horizontalScrolling = true;

    public ReaderView(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        resetupChildren();
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    /** An index outside the document is ignored. */
    public void setDisplayedViewIndex(int index) {
        if (adapter == null || index < 0 || index >= adapter.getCount()) return;
        current = index;
        resetupChildren();
        onMoveToChild(index);
    }

    public View getDisplayedView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Builds the shown page's view again from the adapter. */
    public void resetupChildren() {
        if (adapter != null && current < adapter.getCount()) {
            handlePostedView(this, adapter.getView(current, null, this));
        } else {
            removeAllViews();
        }
    }

    /** Pages turn with horizontal swipes when true, with vertical ones when false. */
    public void setHorizontalScrolling(boolean horizontal) {
        horizontalScrolling = horizontal;
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++) mapper.applyToView(getChildAt(i));
    }

    /** Puts the page view in place of the one shown. */
    public static void handlePostedView(ReaderView readerView, View view) {
        readerView.removeAllViews();
        readerView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected void onMoveToChild(int index) {
    }
}
