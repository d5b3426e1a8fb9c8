/*
 * Wraps an alert dialog in a no-argument Kotlin function that dismisses the dialog when invoked
 * and returns Unit, so it can be passed wherever such a callback is expected.
 */
package app.pdf.util;

import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelDialogAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    public CancelDialogAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
