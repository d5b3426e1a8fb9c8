/*
 * ViewModel that holds a PdfRepository and forwards a StarredPdf to it in a single call, with no
 * state of its own.
 */
package com.alvoTia.data;

import androidx.lifecycle.ViewModel;

import app.models.PdfRepository;

import app.pdf.data.StarredPdf;

// Файл: com.alvoTia.data.StarredViewModel
public final class StarredViewModel extends ViewModel {
    public final PdfRepository repository;

    public StarredViewModel(PdfRepository repository) {
        this.repository = repository;
    }

    public final void addStarred(StarredPdf pdf) {
        this.repository.deleteStarred(pdf);
    }
}
