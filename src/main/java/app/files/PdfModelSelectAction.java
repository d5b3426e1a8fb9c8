/*
 * Adapts the fragment's onStar handler to a one-argument Kotlin function, so it can be passed as a
 * callback taking a FileItem.
 */
package app.files;

import app.models.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfModelSelectAction extends Lambda<Unit> implements Function1<FileItem, Unit> {

    public final FilesFragment fragment;

    public PdfModelSelectAction(FilesFragment filesFragment) {
        super(1);
        this.fragment = filesFragment;
    }

    @Override
    public Unit invoke(FileItem argument) {
        FileItem fileItem = (FileItem) argument;
        // A null item fails this parameter check before onStar runs.
        Intrinsics.checkNotNullParameter(fileItem, "modelPDF");
        this.fragment.onStar(fileItem);
        return Unit.INSTANCE;
    }
}
