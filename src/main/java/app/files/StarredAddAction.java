/*
 * A callback that receives the starred rows found for a file and, when there is at least one,
 * writes an updated copy of the first row that points at the renamed file's new absolute path. The
 * copy keeps that row's id, size/date label and starred flag, and it is passed to the files view
 * model's repository through updateStarred.
 */
package app.files;

import com.alvoTia.data.FilesViewModel;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.models.FileItem;
import app.pdf.data.StarredPdf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StarredAddAction extends Lambda<Unit> implements Function1<List<? extends StarredPdf>, Unit> {
    public final FilesFragment fragment;
    public final File newFile;
    public final FileItem pdfEntry;

    public StarredAddAction(FilesFragment fragment, File newFile, FileItem pdfEntry) {
        super(1);
        this.fragment = fragment;
        this.newFile = newFile;
        this.pdfEntry = pdfEntry;
    }

    @Override
    public Unit invoke(List<? extends StarredPdf> list) {
        List<? extends StarredPdf> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        // An empty list means the file had no starred row, so nothing is written and Unit is
        // returned.
        if (!list2.isEmpty()) {
            FilesFragment filesFragment = this.fragment;
            int i = FilesFragment.DEFAULT_INDEX;
            FilesViewModel viewModel = filesFragment.getViewModel();
            // Only the first row is read, and its id is carried into the new record. Any later
            // rows in the list are not touched.
            int i2 = list2.get(0).id;
            // The new path is taken from newFile, not from the old row, so the record follows the
            // file to its new location.
            String absolutePath = this.newFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "newFile.absolutePath");
            // The size/date label and starred flag come from the old row, but the extension comes
            // from the file entry. A rename that changes the extension is therefore recorded.
            StarredPdf starredPdf = new StarredPdf(i2, absolutePath, list2.get(0).sizeTime, list2.get(0).isStarred, this.pdfEntry.extension);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(starredPdf, "starredPDF");
            viewModel.repository.updateStarred(starredPdf);
        }
        return Unit.INSTANCE;
    }
}
