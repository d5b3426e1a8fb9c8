/*
 * Runs when a recent-list row is tapped outside selection mode. It records an analytic event, then
 * decides how to open the row's document. Paths under the app's own files directory are matched by
 * file name against the scanned FileScanActivity.filesList. Other paths are checked on disk, and
 * the RecentListAdapter callback onFileOpen or onFileMissing then receives the item.
 */
package app.adapters;

import app.pdf.data.RecentPdf;
import app.docview.FileScanActivity;
import app.models.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class OpenPdfAction extends Lambda implements Function0 {
    public final RecentPdf $pdfItem;
    public final RecentListAdapter this$0;

    public OpenPdfAction(RecentListAdapter pdfListAdapter2, RecentPdf pdF) {
        super(0);
        this.this$0 = pdfListAdapter2;
        this.$pdfItem = pdF;
    }

    @Override
    public final Object invoke() {
        this.this$0.activity.postAnalytic("PDF_SingleClick");
        String pdfPath = this.$pdfItem.pdfPath;
        String path = this.this$0.activity.getFilesDir().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "mainActivity.filesDir.path");
        // Case-sensitive prefix test: a path made of filesDir plus "/a.pdf" takes the else branch,
        // and every other path takes this one.
        if (!StringsKt.startsWith(pdfPath, path, false)) {
            String path2 = this.$pdfItem.pdfPath;
            // Outside the files directory, existence on disk picks the callback, so a deleted or
            // moved file goes to onFileMissing.
            Function1 function1 = new File(path2).exists()
                    ? this.this$0.onFileOpen
                    : this.this$0.onFileMissing;
            function1.invoke(this.$pdfItem);
        } else {
            Objects.requireNonNull(FileScanActivity.Companion);
            Iterable filesList = FileScanActivity.filesList;
            final RecentPdf pdf = this.$pdfItem;
            Collection destination = new ArrayList();
            // Keeps every scanned entry whose bare file name equals the recent item's, ignoring
            // which folder either one sits in.
            for (Object element : filesList) {
                FileItem fileItem = (FileItem) element;
                String name = fileItem.file.getName();
                String path22 = pdf.pdfPath;
                if (Intrinsics.areEqual(name, new File(path22).getName())) {
                    destination.add(element);
                }
            }
            // With no matching entry nothing is invoked, not even onFileMissing.
            if (!((List) destination).isEmpty()) {
                Function1 function1 = this.this$0.onFileOpen;
                String path3 = this.$pdfItem.pdfPath;
                String name2 = new File(path3).getName();
                Intrinsics.checkNotNullExpressionValue(name2, "File(pdf.pdfPath).name");
                String path4 = this.$pdfItem.pdfPath;
                // Opens a new RecentPdf built from only the name and path, with 0, empty strings
                // and false for its other arguments, instead of passing the stored item.
                function1.invoke(new RecentPdf(0, name2, path4, "", false, ""));
            }
        }
        return Unit.INSTANCE;
    }
}
