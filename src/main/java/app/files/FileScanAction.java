/*
 * Turns one scanned file path plus its page count into a FileItem and files it into the shared
 * scan lists on FileScanActivity. The item always goes into filesList first, then into at most one
 * category list chosen by the exact extension.
 */
package app.files;

import kotlin.Unit;
import app.docview.FileScanActivity;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.models.FileItem;
import app.pdf.util.AppUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class FileScanAction extends Lambda<Unit> implements Function1<Integer, Unit> {
   public final String path;

   public FileScanAction(String path) {
      super(1);
      this.path = path;
   }

   @Override
   public Unit invoke(Integer value) {
      // A count of zero or less yields an item with -1 and false; a positive count, e.g. 12,
      // yields 12 and true.
      int pageCount = ((Number)value).intValue();
      // The details read as the size text, two spaces, a dash, two spaces, then the modification
      // date in MMM dd,yyyy form.
      String details = AppUtilsKt.formatFileSize((new File(this.path)).length()) + "  -  " + AppUtilsKt.formatDate("MMM dd,yyyy", (new File(this.path)).lastModified());
      FileItem item;
      if (pageCount <= 0) {
         item = new FileItem(-1, new File(this.path), false, details, FilesKt.getExtension(new File(this.path)));
      } else {
         item = new FileItem(pageCount, new File(this.path), true, details, FilesKt.getExtension(new File(this.path)));
      }

      Objects.requireNonNull(FileScanActivity.Companion);
      FileScanActivity.filesList.add(item);
      String extension = FilesKt.getExtension(new File(this.path));
      ArrayList list;
      // Matching is case-sensitive: PDF and pdf both reach pdfList, but report.DOCX lands only in
      // filesList; html shares textList with txt.
      switch (extension) {
         case "PDF":
         case "pdf":
            list = FileScanActivity.pdfList;
            list.add(item);
            break;
         case "doc":
         case "docx":
            list = FileScanActivity.wordList;
            list.add(item);
            break;
         case "html":
         case "txt":
            list = FileScanActivity.textList;
            list.add(item);
            break;
         case "ppt":
         case "pptx":
            list = FileScanActivity.pptList;
            list.add(item);
            break;
         case "xls":
         case "xlsx":
            list = FileScanActivity.excelList;
            list.add(item);
            break;
         default:
            break;
      }

      return Unit.INSTANCE;
   }
}
