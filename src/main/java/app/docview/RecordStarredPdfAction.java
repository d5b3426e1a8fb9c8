/*
 * Callback that receives the starred-file rows for a path and records the file as viewed through
 * markViewed. The RecentPdf it builds has id 0, the file's name, the path, the caller's pdfName, a
 * starred flag and the file extension.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;
import com.alvoTia.data.ViewPDFViewModel;

import app.pdf.data.RecentPdf;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.List;

public final class RecordStarredPdfAction extends Lambda implements Function1 {
   public final DocViewActivity activity;
   public final String path;
   public final String pdfName;

   public RecordStarredPdfAction(DocViewActivity activity, String path, String pdfName) {
      super(1);
      this.activity = activity;
      this.path = path;
      this.pdfName = pdfName;
   }

   @Override
   public Object invoke(Object result) {
      List starred = (List) result;
      // A non-empty result means this file is already starred.
      if (!starred.isEmpty()) {
         ViewPDFViewModel model = DocViewActivity.getViewModel(this.activity);
         // getName keeps the last path segment: "/docs/a.pdf" gives "a.pdf".
         String name = (new File(this.path)).getName();
         String filePath = this.path;
         String fileName = this.pdfName;
         String sizePath = this.path;
         // getExtension takes the text after the last dot of the name, so "/docs/a.pdf" gives
         // "pdf".
         String size = FilesKt.getExtension(new File(sizePath));
         // Same record as the other branch except that isStarred is true.
         model.markViewed(new RecentPdf(0, name, filePath, fileName, true, size));
      } else {
         ViewPDFViewModel model = DocViewActivity.getViewModel(this.activity);
         String name = (new File(this.path)).getName();
         String filePath = this.path;
         String fileName = this.pdfName;
         String sizePath = this.path;
         String size = FilesKt.getExtension(new File(sizePath));
         // No starred row was found, so isStarred is false.
         model.markViewed(new RecentPdf(0, name, filePath, fileName, false, size));
      }
      return Unit.INSTANCE;
   }
}
