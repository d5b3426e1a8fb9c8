/*
 * Adapts a StarredPdf-list callback to an untyped Function1 by casting the argument to List and
 * forwarding it unchanged.
 */
package app.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.pdf.data.StarredPdf;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FileListCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function1<List<StarredPdf>, Unit> callback;

    public FileListCallback(Function1<? super List<StarredPdf>, Unit> function1) {
        super(1);
        this.callback = (Function1<List<StarredPdf>, Unit>) (Function1) function1;
    }

    @Override
    public Unit invoke(Object p1) {
        // The cast checks only that the argument is a List, not its element types. A null list
        // throws at the next line, before the callback runs.
        List list = (List) p1;
        Intrinsics.checkNotNullParameter(list, "it");
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
