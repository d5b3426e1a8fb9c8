/*
 * Adapts a caller's typed list callback to the raw one-argument Kotlin function shape that
 * PdfRepository.existedRecent takes.
 */
package com.alvoTia.data;

import app.pdf.data.RecentPdf;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

// Файл: com.alvoTia.data.ListCallback
public final class ListCallback extends Lambda implements Function1 {
    /**
     * The double cast only removes the wildcard from the type, and the stored function is the same
     * object that was passed in.
     */
    public final Function1<List<RecentPdf>, Unit> callback;

    public ListCallback(Function1<? super List<RecentPdf>, Unit> function1) {
        super(1);
        this.callback = (Function1<List<RecentPdf>, Unit>) (Function1) function1;
    }

    @Override
    public Object invoke(Object obj) {
        List<RecentPdf> list = (List) obj;
        // A null list from the repository throws NullPointerException before the caller's callback
        // runs, while an empty list passes through.
        Intrinsics.checkNotNullParameter(list, "it");
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
