/*
 * Takes a list of RecentPdf records, copies the first one with its boolean field set to false, and
 * adds the copy to the starred repository through the fragment's view model.
 */
package app.files;

import kotlin.Unit;
import com.alvoTia.data.StarredViewModel;
import app.pdf.data.RecentPdf;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class StarRecentAction extends Lambda implements Function1 {
   public final StarredFragment fragment;

   public StarRecentAction(StarredFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      List recent = (List)value;
      Intrinsics.checkNotNullParameter(recent, "recent");
      // An empty list does nothing; with several records only index 0 is used.
      if (!recent.isEmpty()) {
         StarredFragment fragment = this.fragment;
         int startTab = StarredFragment.START_TAB;
         long id = ((RecentPdf)recent.get(0)).id;
         String path = ((RecentPdf)recent.get(0)).path;
         int currentPage = ((RecentPdf)recent.get(0)).currentPage;
         long openedAt = ((RecentPdf)recent.get(0)).openedAt;
         int totalPages = ((RecentPdf)recent.get(0)).totalPages;
         StarredViewModel viewModel = fragment.getViewModel();
         // Id, path, current page, open time and page count carry over unchanged; only the fifth
         // argument is forced to false.
         RecentPdf starred = new RecentPdf(id, path, currentPage, openedAt, false, totalPages);
         Objects.requireNonNull(viewModel);
         Intrinsics.checkNotNullParameter(starred, "recentPDF");
         viewModel.repository.addStarred(starred);
      }

      return Unit.INSTANCE;
   }
}
