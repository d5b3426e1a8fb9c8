/*
 * Wraps a callback that takes a Boolean flag and a new path. Each invocation unboxes the flag,
 * checks that the path is non-null, and passes both on unchanged, returning Unit.
 */
package app.pdf.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathChangeListener extends Lambda implements Function2 {
    public final Function2<Boolean, String, Unit> callback;

    public PathChangeListener(Function2<? super Boolean, ? super String, Unit> function2) {
        super(2);
        this.callback = (Function2<Boolean, String, Unit>) function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object flag, Object path) {
        boolean booleanValue = ((Boolean) flag).booleanValue();
        String newPath = (String) path;
        // A null path fails this check and the wrapped callback is not called.
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        this.callback.invoke(Boolean.valueOf(booleanValue), newPath);
        return Unit.INSTANCE;
    }
}
