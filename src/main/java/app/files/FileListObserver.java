/*
 * Pushes a new document list from LiveData into one tab of the Recent screen, picked by the tab
 * index given at construction: 0 all, 1 PDF, 2 Word, 3 Excel, 4 PowerPoint and any other value
 * text. Each call replaces that tab's cached list in RecentFragment and shows or hides its empty
 * layout and ad container by list size. With at least three items it asks the fragment to
 * recompute ad visibility. It then hands the list to the tab's adapter and refreshes the toolbar
 * count through MainFragment.
 */
package app.files;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.RecentListAdapter;
import app.docview.FileScanActivity;
import com.alvoTia.ui.MainFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The tab value is fixed at construction, so an instance always updates the same group of
 * RecentFragment fields, which it reads and writes directly rather than through methods.
 */
public final class FileListObserver implements Observer<List> {
   public final int tab;
   /**
    * Must be non-null: every branch checks it with checkNotNullParameter and throws before
    * touching any list.
    */
   public final RecentFragment fragment;

   public FileListObserver(RecentFragment fragment, int tab) {
      this.tab = tab;
      this.fragment = fragment;
   }

   /**
    * Only one switch branch runs per call, so the frameHidden flag declared above always starts
    * true for that branch.
    */
   @Override
   public final void onChanged(List value) {
      int tab = this.tab;
      // stays true only while the ad frame exists and is hidden
      boolean frameHidden = true;
      // Example: tab 2 with five items fills wordItems, hides wordEmptyLayout, calls
      // updateAdVisibility(2) and gives the five items to wordAdapter; tab 2 with two items
      // instead hides wordAdContainer and skips the ad call.
      switch (tab) {
         case 0: {
            RecentFragment recent = this.fragment;
            List items = (List)value;
            tab = RecentFragment.DEFAULT_INDEX;
            // This throws before the list is cleared, so a failed call leaves the previous rows in
            // place.
            Intrinsics.checkNotNullParameter(recent, "this$0");
            // Clearing before addAll keeps no rows from the previous emission in allItems.
            recent.allItems.clear();
            recent.allItems.addAll(items);
            // Empty list: the ad container is hidden and the empty layout shown; each view
            // reference is null-checked, so a missing view is just skipped.
            if (items.isEmpty()) {
               if (recent.allAdContainer != null) {
                  recent.allAdContainer.setVisibility(View.GONE);
               }

               if (recent.allEmptyLayout != null) {
                  recent.allEmptyLayout.setVisibility(View.VISIBLE);
               }
            } else {
               if (recent.allEmptyLayout != null) {
                  recent.allEmptyLayout.setVisibility(View.GONE);
               }

               // Three rows is the ad threshold: one or two rows hide the container here, while
               // three or more leave it to updateAdVisibility.
               if (items.size() >= 3) {
                  View adFrame = recent.allAdFrame;
                  // Visibility 0 is View.VISIBLE, so a visible frame or a null frame keeps the
                  // shown flag as it is.
                  if (adFrame == null || adFrame.getVisibility() == 0) {
                     frameHidden = false;
                  }

                  // The flag is reset before updateAdVisibility(0) runs, so that call already sees
                  // false.
                  if (frameHidden) {
                     recent.allAdShown = false;
                  }

                  // The index passed names the tab whose ad is recomputed; each branch passes its
                  // own index.
                  recent.updateAdVisibility(0);
               } else if (recent.allAdContainer != null) {
                  recent.allAdContainer.setVisibility(View.GONE);
               }
            }

            // The adapter receives the emitted list object itself, after the views are updated;
            // with no adapter yet, the rows are still cached in allItems.
            RecentListAdapter adapter = recent.allAdapter;
            if (adapter != null) {
               adapter.setItems(items);
            }
            break;
         }
         // PDF tab: the same steps on the pdf-prefixed lists, views, flag and adapter, passing 1
         // as the ad index; the empty layout is shown before the container is hidden, the reverse
         // of tab 0.
         case 1: {
            RecentFragment recent = this.fragment;
            List items = (List)value;
            tab = RecentFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(recent, "this$0");
            recent.pdfItems.clear();
            recent.pdfItems.addAll(items);
            if (items.isEmpty()) {
               if (recent.pdfEmptyLayout != null) {
                  recent.pdfEmptyLayout.setVisibility(View.VISIBLE);
               }

               if (recent.pdfAdContainer != null) {
                  recent.pdfAdContainer.setVisibility(View.GONE);
               }
            } else {
               if (recent.pdfEmptyLayout != null) {
                  recent.pdfEmptyLayout.setVisibility(View.GONE);
               }

               if (items.size() >= 3) {
                  View adFrame = recent.pdfAdFrame;
                  if (adFrame == null || adFrame.getVisibility() == 0) {
                     frameHidden = false;
                  }

                  if (frameHidden) {
                     recent.pdfAdShown = false;
                  }

                  recent.updateAdVisibility(1);
               } else if (recent.pdfAdContainer != null) {
                  recent.pdfAdContainer.setVisibility(View.GONE);
               }
            }

            RecentListAdapter adapter = recent.pdfAdapter;
            if (adapter != null) {
               adapter.setItems(items);
            }
            break;
         }
         // Word tab: the same steps on the word-prefixed fields, with ad index 2.
         case 2: {
            RecentFragment recent = this.fragment;
            List items = (List)value;
            tab = RecentFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(recent, "this$0");
            recent.wordItems.clear();
            recent.wordItems.addAll(items);
            if (items.isEmpty()) {
               if (recent.wordEmptyLayout != null) {
                  recent.wordEmptyLayout.setVisibility(View.VISIBLE);
               }

               if (recent.wordAdContainer != null) {
                  recent.wordAdContainer.setVisibility(View.GONE);
               }
            } else {
               if (recent.wordEmptyLayout != null) {
                  recent.wordEmptyLayout.setVisibility(View.GONE);
               }

               if (items.size() >= 3) {
                  View adFrame = recent.wordAdFrame;
                  if (adFrame == null || adFrame.getVisibility() == 0) {
                     frameHidden = false;
                  }

                  if (frameHidden) {
                     recent.wordAdShown = false;
                  }

                  recent.updateAdVisibility(2);
               } else if (recent.wordAdContainer != null) {
                  recent.wordAdContainer.setVisibility(View.GONE);
               }
            }

            RecentListAdapter adapter = recent.wordAdapter;
            if (adapter != null) {
               adapter.setItems(items);
            }
            break;
         }
         // Excel tab: the same steps on the excel-prefixed fields, with ad index 3.
         case 3: {
            RecentFragment recent = this.fragment;
            List items = (List)value;
            tab = RecentFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(recent, "this$0");
            recent.excelItems.clear();
            recent.excelItems.addAll(items);
            if (items.isEmpty()) {
               if (recent.excelEmptyLayout != null) {
                  recent.excelEmptyLayout.setVisibility(View.VISIBLE);
               }

               if (recent.excelAdContainer != null) {
                  recent.excelAdContainer.setVisibility(View.GONE);
               }
            } else {
               if (recent.excelEmptyLayout != null) {
                  recent.excelEmptyLayout.setVisibility(View.GONE);
               }

               if (items.size() >= 3) {
                  View adFrame = recent.excelAdFrame;
                  if (adFrame == null || adFrame.getVisibility() == 0) {
                     frameHidden = false;
                  }

                  if (frameHidden) {
                     recent.excelAdShown = false;
                  }

                  recent.updateAdVisibility(3);
               } else if (recent.excelAdContainer != null) {
                  recent.excelAdContainer.setVisibility(View.GONE);
               }
            }

            RecentListAdapter adapter = recent.excelAdapter;
            if (adapter != null) {
               adapter.setItems(items);
            }
            break;
         }
         // PowerPoint tab: the same steps on the ppt-prefixed fields, with ad index 4.
         case 4: {
            RecentFragment recent = this.fragment;
            List items = (List)value;
            tab = RecentFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(recent, "this$0");
            recent.pptItems.clear();
            recent.pptItems.addAll(items);
            if (items.isEmpty()) {
               if (recent.pptEmptyLayout != null) {
                  recent.pptEmptyLayout.setVisibility(View.VISIBLE);
               }

               if (recent.pptAdContainer != null) {
                  recent.pptAdContainer.setVisibility(View.GONE);
               }
            } else {
               if (recent.pptEmptyLayout != null) {
                  recent.pptEmptyLayout.setVisibility(View.GONE);
               }

               if (items.size() >= 3) {
                  View adFrame = recent.pptAdFrame;
                  if (adFrame == null || adFrame.getVisibility() == 0) {
                     frameHidden = false;
                  }

                  if (frameHidden) {
                     recent.pptAdShown = false;
                  }

                  recent.updateAdVisibility(4);
               } else if (recent.pptAdContainer != null) {
                  recent.pptAdContainer.setVisibility(View.GONE);
               }
            }

            RecentListAdapter adapter = recent.pptAdapter;
            if (adapter != null) {
               adapter.setItems(items);
            }
            break;
         }
         // Text tab, reached by any value other than 0 to 4; its ad index is 5 and the flag it
         // resets is nativeAdShown.
         default: {
            RecentFragment recent = this.fragment;
            List items = (List)value;
            tab = RecentFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(recent, "this$0");
            recent.txtItems.clear();
            recent.txtItems.addAll(items);
            if (items.isEmpty()) {
               if (recent.txtEmptyLayout != null) {
                  recent.txtEmptyLayout.setVisibility(View.VISIBLE);
               }

               if (recent.txtAdContainer != null) {
                  recent.txtAdContainer.setVisibility(View.GONE);
               }
            } else {
               if (recent.txtEmptyLayout != null) {
                  recent.txtEmptyLayout.setVisibility(View.GONE);
               }

               if (items.size() >= 3) {
                  View adFrame = recent.txtAdFrame;
                  if (adFrame == null || adFrame.getVisibility() == 0) {
                     frameHidden = false;
                  }

                  if (frameHidden) {
                     recent.nativeAdShown = false;
                  }

                  recent.updateAdVisibility(5);
               } else if (recent.txtAdContainer != null) {
                  recent.txtAdContainer.setVisibility(View.GONE);
               }
            }

            RecentListAdapter adapter = recent.txtAdapter;
            if (adapter != null) {
               adapter.setItems(items);
            }
         }
      }

      // While the Recent tab shows, its title counts the rows of the list on screen.
      MainFragment main = this.fragment.findMainFragment();
      // A null MainFragment skips the count update, which runs only after the adapter already has
      // the new items.
      if (main != null && FileScanActivity.showingFragment == 1) main.updateRecentCount();
   }
}
