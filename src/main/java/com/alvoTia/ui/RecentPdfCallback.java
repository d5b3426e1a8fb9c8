/*
 * Kotlin one-argument callback that takes the recent-file rows found for a file, rebuilds the
 * first row to point at a new file and saves it through the search view model's repository.
 */
package com.alvoTia.ui;

import com.alvoTia.data.SearchViewModel;

import app.pdf.data.RecentPdf;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.models.FileItem;

public final class RecentPdfCallback extends Lambda<Unit> implements Function1<List<? extends RecentPdf>, Unit> {
	public final SearchFragment fragment;
	public final File newFile;
	public final FileItem config;

	public RecentPdfCallback(SearchFragment fragment, File newFile, FileItem config) {
		super(1);
		this.fragment = fragment;
		this.newFile = newFile;
		this.config = config;
	}

	@Override
	public Unit invoke(List<? extends RecentPdf> it) {
		// An empty list changes nothing. Otherwise the id, size-time label and starred flag come
		// from the first row, the name and path from newFile, and the extension from config. Any
		// later rows are ignored.
		if (!it.isEmpty()) {
			SearchViewModel searchViewModel = fragment.getViewModel();
			int id = it.get(0).id;
			String name = newFile.getName();

			String absolutePath = newFile.getAbsolutePath();

			String sizeTimeLabel = it.get(0).sizeTime;
			boolean selected = it.get(0).isStarred;
			String extension = config.extension;
			RecentPdf recentPdf = new RecentPdf(id, name, absolutePath, sizeTimeLabel, selected, extension);

			searchViewModel.repository.updateRecent(recentPdf);
		}
		return Unit.INSTANCE;
	}
}
