// Plain stand-in for MuPDF's rendered page: a text view that shows "Page N of M". No bitmaps are
// drawn and nothing on it can be selected; in drawing mode it draws the ink strokes over the page
// and hands them to the core, as MuPDF's page view does.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class MuPDFPageView extends TextView implements MuPDFView {
    private final MuPDFCore core;
    private final int page;
    private final ArrayList<ArrayList<PointF>> strokes = new ArrayList<>();
    /** How many of the strokes the core already holds; the page still shows them all. */
    private int handedOn;
    private final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MuPDFPageView(Context context, MuPDFCore core, int page, int pageCount) {
        super(context);
        this.core = core;
        this.page = page;
        setGravity(Gravity.CENTER);
        setText("Page " + (page + 1) + " of " + pageCount);
        ink.setColor(Color.RED);
        ink.setStyle(Paint.Style.STROKE);
        ink.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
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

    @Override
    public void startDraw(float x, float y) {
        strokes.add(new ArrayList<>());
        continueDraw(x, y);
    }

    @Override
    public void continueDraw(float x, float y) {
        if (strokes.isEmpty()) return;
        strokes.get(strokes.size() - 1).add(new PointF(x, y));
        invalidate();
    }

    /** The page fills the view, so a view point maps to the page by the two sizes' ratio. */
    @Override
    public boolean saveDraw() {
        if (strokes.size() == handedOn || getWidth() == 0 || getHeight() == 0) return false;
        PointF size = core.getPageSize(page);
        PointF[][] arcs = new PointF[strokes.size() - handedOn][];
        for (int i = 0; i < arcs.length; i++) {
            ArrayList<PointF> stroke = strokes.get(handedOn + i);
            arcs[i] = new PointF[stroke.size()];
            for (int j = 0; j < arcs[i].length; j++) {
                arcs[i][j] = new PointF(stroke.get(j).x * size.x / getWidth(), stroke.get(j).y * size.y / getHeight());
            }
        }
        core.addInkAnnotation(page, arcs);
        handedOn = strokes.size();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ArrayList<PointF> stroke : strokes) {
            Path path = new Path();
            for (PointF point : stroke) {
                if (path.isEmpty()) path.moveTo(point.x, point.y);
                else path.lineTo(point.x, point.y);
            }
            canvas.drawPath(path, ink);
        }
    }
}
