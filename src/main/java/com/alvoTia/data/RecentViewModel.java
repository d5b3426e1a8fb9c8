/*
 * ViewModel that passes a RecentPdf straight to PdfRepository.updateRecent and holds no state
 * beyond the repository.
 */
package com.alvoTia.data;

import androidx.lifecycle.ViewModel;

import app.models.PdfRepository;

import app.pdf.data.RecentPdf;

// Файл: com.alvoTia.data.RecentViewModel
public final class RecentViewModel extends ViewModel {
    public final PdfRepository repository;

    public RecentViewModel(PdfRepository repository) {
        this.repository = repository;
    }

    public final void updateRecent(RecentPdf pdf) {
        this.repository.updateRecent(pdf);
    }
}
