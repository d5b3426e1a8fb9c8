package app.files;

import app.models.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the tapped FileItem; it toggles that file's star through the fragment.
 */
public final class PdfModelSelectAction extends Lambda implements Function1 {

    public final FilesFragment fragment;

    public PdfModelSelectAction(FilesFragment filesFragment) {
        super(1);
        this.fragment = filesFragment;
    }

    @Override
    public Object invoke(Object argument) {
        FileItem fileItem = (FileItem) argument;
        Intrinsics.checkNotNullParameter(fileItem, "modelPDF");
        this.fragment.toggleStar(fileItem);
        return Unit.INSTANCE;
    }
}
