/*
 * Callback with two arguments, a modified flag and a new path. When the flag is set it marks a
 * pending file in AppUtils and stores the path as pending text, and for a MainFragment host it
 * also calls showPendingFile.
 */
package app.pdf.util;

import androidx.fragment.app.Fragment;

import com.alvoTia.ui.MainFragment;
import com.alvoTia.ui.SearchFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PathSelectionHandler extends Lambda implements Function2 {
    public final Fragment host;

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean isModified = ((Boolean) obj).booleanValue();
        String newPath = (String) obj2;
        // The null check runs before the flag is read, so a null path throws even when nothing was
        // modified.
        Intrinsics.checkNotNullParameter(newPath, "newPath");

        if (isModified) {
            Fragment fragment = this.host;
            if (fragment instanceof MainFragment) {
                AppUtils.hasPendingFile = true;
                AppUtilsKt.setPendingText(newPath);
                ((MainFragment) this.host).showPendingFile();
            }
            else if (fragment instanceof SearchFragment) {
                // A SearchFragment only gets the flag and text; any other host gets no change at
                // all.
                AppUtils.hasPendingFile = true;
                AppUtilsKt.setPendingText(newPath);
            }
        }


        return Unit.INSTANCE;
    }

    public PathSelectionHandler(Fragment fragment) {
        super(2);
        this.host = fragment;
    }

}
