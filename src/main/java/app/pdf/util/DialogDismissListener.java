/*
 * Shared click listener that resets AppUtils.isPremiumShown to false and dismisses
 * AppUtilsKt.premiumDialog; when no dialog is set, only the flag is reset.
 */
package app.pdf.util;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(View view) {
        AppUtils.isPremiumShown = false;
        Dialog dialog = AppUtilsKt.premiumDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
