/*
 * Runnable that re-posts itself on the given handler, comparing the pageCount label with the
 * office view's page count on each run. When they match, it stops and sets the activity's
 * pageCountDone flag.
 */
package app.docview;

import android.os.Handler;
import android.widget.TextView;

import com.alvoTia.activities.DocViewActivity;
import com.wxiwei.office.IOffice;

import app.databinding.DocViewBinding;

// Updates the shown page count every 200 ms until it matches the document's page count.
public final class PageCountPoller implements Runnable {
   public final DocViewActivity activity;
   public final Handler handler;

   public PageCountPoller(DocViewActivity activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   @Override
   public void run() {
      IOffice office = this.activity.office;
      // Without an office view there is nothing to count, so polling stops.
      if (office != null) {
         DocViewBinding binding = this.activity.binding;
         // The label must hold a plain integer; parseInt throws NumberFormatException otherwise.
         int shownCount = Integer.parseInt(binding.pageCount.getText().toString());
         IOffice currentOffice = this.activity.office;
         // Example: label "3", document reports 5 pages; they differ, so the label becomes "5" and
         // the check repeats after 200 ms. The next run sees 5 == 5 and stops.
         if (currentOffice != null && shownCount == currentOffice.getPagesCount()) {
            // Drops any pending post of this runnable so it does not run again.
            this.handler.removeCallbacks((Runnable)this);
            this.activity.pageCountDone = true;
         } else {
            DocViewBinding currentBinding = this.activity.binding;
            TextView pageCountView = currentBinding.pageCount;
            IOffice latestOffice = this.activity.office;
            pageCountView.setText(String.valueOf(latestOffice != null ? Integer.valueOf(latestOffice.getPagesCount()) : null));
            this.handler.postDelayed((Runnable)this, 200L);
         }
      } else {
         this.handler.removeCallbacks((Runnable)this);
      }
   }
}
