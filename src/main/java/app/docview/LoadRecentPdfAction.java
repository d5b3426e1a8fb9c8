/*
 * Callback that receives the recent-file rows found for a path and deletes the first row, if any,
 * from the repository. It then asks the repository whether the path is starred, passing
 * RecordStarredPdfAction to record the view with that status.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;
import com.alvoTia.data.ViewPDFViewModel;

import app.pdf.data.RecentPdf;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LoadRecentPdfAction extends Lambda implements Function1 {
   public final DocViewActivity activity;
   public final String path;
   public final String pdfName;

   public LoadRecentPdfAction(DocViewActivity activity, String path, String pdfName) {
      super(1);
      this.activity = activity;
      this.path = path;
      this.pdfName = pdfName;
   }

   @Override
   public Object invoke(Object result) {
      List recent = (List) result;
      // An empty list means there is no earlier row, so the delete is skipped. Only the first row
      // is removed, so any further duplicates remain.
      if (!recent.isEmpty()) {
         ViewPDFViewModel model = DocViewActivity.getViewModel(this.activity);
         // Drops the earlier row of this file by its id; the viewed record below adds it again,
         // so the file is listed once, on top.
         RecentPdf match = (RecentPdf) recent.get(0);
         // Rebuilds the match with every field, including its id, for deleteRecent.
         RecentPdf recentPdf = new RecentPdf(match.id, match.pdfName, match.pdfPath, match.sizeTime, match.isStarred, match.extension);
         model.repository.deleteRecent(recentPdf);
      }

      ViewPDFViewModel model = DocViewActivity.getViewModel(this.activity);
      String path = this.path;
      // The starred check is requested whether or not a row was deleted.
      model.repository.existedStarred(path, new RecordStarredPdfAction(this.activity, path, this.pdfName));
      return Unit.INSTANCE;
   }
}
