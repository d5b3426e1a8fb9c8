/*
 * Wraps a typed callback that takes a Boolean flag and a path so it can be called through the raw
 * Function2 interface: it unboxes the flag, casts and null-checks the path, forwards both and
 * returns Unit.
 */
package app.pdf.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathCallbackAdapter extends Lambda implements Function2 {
    public final Function2<Boolean, String, Unit> callback;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A null or non-Boolean first argument, or a non-String second one, fails here with a cast
        // or unboxing exception.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String pathString = (String) obj2;
        Intrinsics.checkNotNullParameter(pathString, "newPath");
        this.callback.invoke(Boolean.valueOf(booleanValue), pathString);
        return Unit.INSTANCE;
    }

    public PathCallbackAdapter(Function2<? super Boolean, ? super String, Unit> function2) {
        super(2);
        this.callback = (Function2<Boolean, String, Unit>) function2;
    }
}
