/*
 * Popup action that closes the popup first and then asks the PdfActionHandler to print its PDF,
 * returning Unit as a Kotlin function with no arguments.
 */
package app.pdf.util;

import android.widget.PopupWindow;

import actions.PdfActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrintAction extends Lambda implements Function0 {
    public final PopupWindow popup;
    public final PdfActionHandler helper;

    @Override
    public Object invoke() {
        this.popup.dismiss();
        this.helper.printPDF();
        return Unit.INSTANCE;
    }

    public PrintAction(PopupWindow popupWindow, PdfActionHandler helper) {
        super(0);
        this.popup = popupWindow;
        this.helper = helper;
    }

}
