/*
 * Popup menu callback that first dismisses its popup window and then calls dayNightPDF on the
 * viewer, returning Unit, so the menu is closed before the viewer reacts.
 */
package app.pdf.util;

import android.widget.PopupWindow;

import viewer.PdfViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DayNightClick extends Lambda implements Function0 {
    public final PdfViewer viewer;
    public final PopupWindow window;

    /**
     * Arguments come window first, then viewer.
     */
    public DayNightClick(PopupWindow popupWindow, PdfViewer pdfViewer) {
        super(0);
        this.window = popupWindow;
        this.viewer = pdfViewer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.window.dismiss();
        this.viewer.dayNightPDF();
        return Unit.INSTANCE;
    }
}
