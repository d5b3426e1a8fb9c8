/*
 * Popup menu callback that dismisses its popup window and then asks the viewer to show its
 * go-to-page dialog through callGotoDialog, always returning Unit.
 */
package app.pdf.util;

import android.widget.PopupWindow;

import viewer.PdfViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GotoDialogClick extends Lambda implements Function0 {
    public final PdfViewer viewer;
    public final PopupWindow window;

    public GotoDialogClick(PopupWindow popupWindow, PdfViewer pdfViewer) {
        super(0);
        this.window = popupWindow;
        this.viewer = pdfViewer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.window.dismiss();
        this.viewer.callGotoDialog();
        return Unit.INSTANCE;
    }
}
