// Plain stand-in for the MuPDF page-view interface: what the viewer calls on the shown page.
package com.artifex.mupdfdemo;

public interface MuPDFView {
    void releaseBitmaps();

    void deselectText();

    void deselectAnnotation();

    /** Ink drawing, in view coordinates: a touch starts a stroke, a move extends it. */
    void startDraw(float x, float y);

    void continueDraw(float x, float y);

    /** Hands the drawn strokes to the core as an ink annotation; false when nothing was drawn. */
    boolean saveDraw();
}
