/*
 * Callback that takes a modified flag and a new path. When the flag is set, every host that is not
 * a MainFragment, including a null one, still gets the pending flag and text; only a MainFragment
 * also calls showPendingFile.
 */
package app.pdf.util;

import androidx.fragment.app.Fragment;

import com.alvoTia.ui.MainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PathSelectionRefresher extends Lambda implements Function2 {
    public final Fragment host;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Boolean first argument fails with ClassCastException, and a null one fails with
        // NullPointerException on unboxing.
        boolean isModified = ((Boolean) obj).booleanValue();
        String newPath = (String) obj2;
        Intrinsics.checkNotNullParameter(newPath, "newPath");

        if (isModified) {
            if (this.host instanceof MainFragment) {
                AppUtils.hasPendingFile = true;
                AppUtilsKt.setPendingText(newPath);
                ((MainFragment) this.host).showPendingFile();
            } else {
                AppUtils.hasPendingFile = true;
                AppUtilsKt.setPendingText(newPath);
            }
        }


        return Unit.INSTANCE;
    }

    public PathSelectionRefresher(Fragment fragment) {
        super(2);
        this.host = fragment;
    }

}
