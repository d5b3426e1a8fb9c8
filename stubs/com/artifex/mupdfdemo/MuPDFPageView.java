// Plain stand-in for MuPDF's rendered page: a text view that shows "Page N of M". No bitmaps are
// drawn and nothing on it can be selected.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MuPDFPageView extends TextView implements MuPDFView {
    public MuPDFPageView(Context context, int page, int pageCount) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("Page " + (page + 1) + " of " + pageCount);
    }

    public boolean isSelectedText() {
        return false;
    }

    /** The text-selection popup; a plain page never shows one. */
    public PopupWindow getPopupWindow() {
        return null;
    }

    @Override
    public void releaseBitmaps() {
    }

    @Override
    public void deselectText() {
    }

    @Override
    public void deselectAnnotation() {
    }
}
