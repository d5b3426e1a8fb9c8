/*
 * Opens a PDF-list entry when a row is clicked outside selection mode; PdfListAdapter runs it
 * through a 400 ms DebouncedClickListener. Paths outside the activity's files directory are opened
 * as they are if the file exists. Paths inside it are first resolved by file name against
 * FileScanActivity.filesList.
 */
package app.adapters;

import java.io.File;
import java.util.ArrayList;

import app.docview.FileScanActivity;
import app.models.FileItem;
import app.pdf.data.StarredPdf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PdfClickAction extends Lambda implements Function0 {
    public final PdfListAdapter adapter;
    public final StarredPdf item;

    @NotNull
    public final Object invoke() {
        adapter.mainActivity.postAnalytic("PDF_Click");
        if (adapter.selectedItems.isEmpty()) {
            String pdfPath = item.pdfPath;
            String filesPath = adapter.mainActivity.getFilesDir().getPath();
            Intrinsics.checkNotNullExpressionValue(filesPath, "mainActivity.filesDir.path");
            // A case-sensitive prefix test on the raw path string decides which route applies.
            if (!StringsKt.startsWith(pdfPath, filesPath, false)) {
                // Files outside the app's storage open directly, or report that they are missing.
                Function1<StarredPdf, Unit> callback = new File(item.pdfPath).exists() ? adapter.onOpenFile : adapter.onMissingFile;
                callback.invoke(item);
            } else {
                // Files inside the app's storage are matched by name against the scanned files.
                ArrayList<FileItem> matches = new ArrayList<>();
                for (FileItem fileItem : FileScanActivity.filesList) {
                    if (Intrinsics.areEqual(fileItem.file.getName(), new File(item.pdfPath).getName())) {
                        matches.add(fileItem);
                    }
                }
                // Only the first name match is used, and with no match nothing happens. The entry
                // passed on is rebuilt with 0 as its first argument, the match's absolute path, an
                // empty third argument, and the match's selected flag and extension.
                if (!matches.isEmpty()) {
                    String absolutePath = matches.get(0).file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "item[0].file.absolutePath");
                    boolean starred = matches.get(0).selected;
                    String extension = matches.get(0).extension;
                    adapter.onOpenFile.invoke(new StarredPdf(0, absolutePath, "", starred, extension));
                }
            }
        }
        // Function0 must return a value, so the Kotlin Unit singleton is returned on every path.
        return Unit.INSTANCE;
    }

    public PdfClickAction(PdfListAdapter adapter, StarredPdf item) {
        super(0);
        this.adapter = adapter;
        this.item = item;
    }
}
