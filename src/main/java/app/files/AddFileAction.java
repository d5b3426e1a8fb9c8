/*
 * A Kotlin one-argument function object that turns a list of RecentPdf rows into one call on the
 * fragment's view model. It builds a new RecentPdf from the first row's id, sizeTime and
 * isStarred, the name and absolute path of newFile, and item's extension. It then passes that
 * record to deleteFile.
 */
package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.models.FileItem;
import app.pdf.data.RecentPdf;
import com.alvoTia.data.FilesViewModel;

import java.io.File;
import java.util.List;

public final class AddFileAction extends Lambda<Unit> implements Function1<List<? extends RecentPdf>, Unit> {
    public final /* synthetic */ FileItem item;
    public final /* synthetic */ FilesFragment fileFragment;
    public final /* synthetic */ File newFile;

    @Override
    public Unit invoke(List<? extends RecentPdf> o) {
        List<RecentPdf> list = (List<RecentPdf>) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // With no rows nothing is sent to the view model. With several rows, only index 0 supplies
        // the id, size and star fields.
        if (!list.isEmpty()) {
            FilesFragment filesFragment = this.fileFragment;
            int defaultIndex = FilesFragment.DEFAULT_INDEX;
            FilesViewModel viewModel = filesFragment.getViewModel();
            int id = list.get(0).id;
            String name = this.newFile.getName();
            Intrinsics.checkNotNullExpressionValue(name, "newFile.name");
            String absolutePath = this.newFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "newFile.absolutePath");
            viewModel.deleteFile(new RecentPdf(id, name, absolutePath, list.get(0).sizeTime, list.get(0).isStarred, this.item.extension));
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the fragment, file and item that invoke reads later. super(1) gives the function
     * object an arity of one.
     */
    public AddFileAction(FilesFragment filesFragment, File file, FileItem fileItem) {
        super(1);
        this.fileFragment = filesFragment;
        this.newFile = file;
        this.item = fileItem;
    }
}
