package com.alvoTia.ui;

import com.alvoTia.data.SearchViewModel;

import app.pdf.data.StarredPdf;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.models.FileItem;

public final class StarredPdfCallback extends Lambda<Unit> implements Function1<List<? extends StarredPdf>, Unit> {
	public final SearchFragment fragment;
	public final File newFile;
	public final FileItem config;

	public StarredPdfCallback(SearchFragment fragment, File newFile, FileItem config) {
		super(1);
		this.fragment = fragment;
		this.newFile = newFile;
		this.config = config;
	}

	@Override
	public Unit invoke(List<? extends StarredPdf> it) {
		// An empty result leaves the repository unchanged; otherwise only the first match is
		// rewritten.
		if (!it.isEmpty()) {
			SearchViewModel searchViewModel = fragment.getViewModel();
			int id = it.get(0).id;
			String absolutePath = newFile.getAbsolutePath();

			String sizeTime = it.get(0).sizeTime;
			boolean starred = it.get(0).isStarred;
			String extension = config.extension;
			// Id, size label and starred state come from the stored row, while the path and
			// extension come from the new file, so only the location changes.
			StarredPdf starredPdf = new StarredPdf(id, absolutePath, sizeTime, starred, extension);

			searchViewModel.repository.updateStarred(starredPdf);
		}
		return Unit.INSTANCE;
	}
}
