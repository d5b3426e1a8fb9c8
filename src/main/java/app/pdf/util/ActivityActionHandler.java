/*
 * Popup menu action that closes the given popup and then asks AppUtilsKt.shareApp to share the app
 * from the stored activity, returning Unit as a Kotlin function with no arguments.
 */
package app.pdf.util;

import android.app.Activity;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityActionHandler extends Lambda implements Function0 {
    public final PopupWindow popup;
    public final Activity activity;

    @Override
    public Object invoke() {
        this.popup.dismiss();
        AppUtilsKt.shareApp(this.activity);
        return Unit.INSTANCE;
    }

    public ActivityActionHandler(PopupWindow context, Activity activity) {
        // Arity 0 tells the Kotlin runtime that this lambda takes no arguments.
        super(0);
        this.popup = context;
        this.activity = activity;
    }

}
