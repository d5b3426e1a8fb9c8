/*
 * Holds one static dialog reference that ClearRecentFinishTask reads and dismisses.
 */
package app.pdf.util;

import android.app.Dialog;

public final class ActiveDialogHolder {
    public static Dialog activeDialog;
}
