/*
 * Runs PDF search and mark-as-viewed work off the main thread by wrapping a repository operation
 * block in IoCoroutineBlock and launching it on Dispatchers.IO. searchPdfs sends its results back
 * through a ViewPdfListCallback, while markViewed returns nothing to the caller. Each call creates
 * its own CoroutineScope, so the launched jobs are not bound to this ViewModel and are not
 * cancelled when it is cleared.
 */
package com.alvoTia.data;

import androidx.lifecycle.ViewModel;

import models.MarkViewedBlock;
import app.models.PdfRepository;
import models.SearchPdfsBlock;

import app.pdf.data.RecentPdf;

import app.pdf.util.IoCoroutineBlock;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

// Файл: com.alvoTia.data.ViewPDFViewModel
public final class ViewPDFViewModel extends ViewModel {
    public final PdfRepository repository;

    public ViewPDFViewModel(PdfRepository repository) {
        this.repository = repository;
    }

    public final void searchPdfs(String query, Function1<? super List<RecentPdf>, Unit> callback) {
        PdfRepository repository = this.repository;
        ViewPdfListCallback listCallback = new ViewPdfListCallback(callback);
        // A null repository throws NullPointerException here, before any coroutine starts.
        Objects.requireNonNull(repository);
        SearchPdfsBlock block = new SearchPdfsBlock(repository, query, listCallback, null);
        // Runs the block in a new coroutine scope on the background dispatcher
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(block, null));
    }

    public final void markViewed(RecentPdf pdf) {
        PdfRepository repository = this.repository;
        // Fails in the same way as in searchPdfs, before any work is launched, if the repository
        // is null.
        Objects.requireNonNull(repository);
        MarkViewedBlock block = new MarkViewedBlock(repository, pdf, null);
        // Both methods return at once, and the launched Job is not kept, so callers cannot wait
        // for it or cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(block, null));
    }
}
