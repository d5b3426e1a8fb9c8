package app.pdf.util;

import androidx.fragment.app.Fragment;

import com.alvoTia.ui.MainFragment;

import checks.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Like PathSelectionHandler, but any host that is not a MainFragment still stores the path and
 * flag.
 */
public final class PathSelectionRefresher extends Lambda implements Function2 {
    public final Fragment host;

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean isModified = ((Boolean) obj).booleanValue();
        String newPath = (String) obj2;
        NullChecks.checkParameter(newPath, "newPath");

        if (isModified) {
            if (this.host instanceof MainFragment) {
                AppUtilsKt appUtilsKt = AppUtilsKt.INSTANCE;
                AppUtilsKt.isFlagI = true;
                AppUtilsKt.setPendingText(newPath);
                ((MainFragment) this.host).refreshAfterPathChange();
            } else {
                AppUtilsKt appUtilsKt2 = AppUtilsKt.INSTANCE;
                AppUtilsKt.isFlagI = true;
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
