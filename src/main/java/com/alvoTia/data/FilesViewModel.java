/*
 * ViewModel that hands PDF file listing and removal requests straight to the shared PdfRepository
 * and keeps no state of its own. loadFiles wraps the caller's callback in a ListCallback, so the
 * list from the repository reaches the caller unchanged.
 */
package com.alvoTia.data;

import androidx.lifecycle.ViewModel;

import app.models.PdfRepository;

import app.pdf.data.RecentPdf;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Файл: com.alvoTia.data.FilesViewModel
public final class FilesViewModel extends ViewModel {
    public final PdfRepository repository;

    public FilesViewModel(PdfRepository repository) {
        this.repository = repository;
    }

    public final void loadFiles(String directoryPath, Function1<? super List<RecentPdf>, Unit> callback) {
        this.repository.existedRecent(directoryPath, new ListCallback(callback));
    }

    public final void deleteFile(RecentPdf pdf) {
        this.repository.updateRecent(pdf);
    }
}
