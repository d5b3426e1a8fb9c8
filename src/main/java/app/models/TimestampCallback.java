/*
 * Wraps a Long callback for untyped calls and returns Unit after forwarding.
 */
package app.models;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TimestampCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function1<Long, Unit> callback;

    public TimestampCallback(Function1<? super Long, Unit> function1) {
        super(1);
        this.callback = (Function1<Long, Unit>) function1;
    }

    @Override
    public Unit invoke(Object p1) {
        // Any Number is unboxed with longValue, e.g. 2.9 becomes 2L; a non-Number argument throws
        // ClassCastException.
        this.callback.invoke(((Number) p1).longValue());
        return Unit.INSTANCE;
    }
}
