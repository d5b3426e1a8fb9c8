/*
 * ViewModel that only holds the PdfRepository it is given and exposes no operations of its own.
 */
package com.alvoTia.data;

import androidx.lifecycle.ViewModel;

import app.models.PdfRepository;

// Файл: com.alvoTia.data.SearchViewModel
public final class SearchViewModel extends ViewModel {
    public final PdfRepository repository;

    public SearchViewModel(PdfRepository repository) {
        this.repository = repository;
    }
}
