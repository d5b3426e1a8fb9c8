/*
 * Turns a long press on a row of one of three list adapters into the start of selection mode. Each
 * case marks the pressed item as the first selection only when that adapter's selectedItems is
 * empty. It then rebinds the list and switches the main fragment's toolbar into its selection
 * layout. The three constructors fix kind together with the argument types, and that pairing keeps
 * the casts in onLongClick valid.
 */
package app.adapters;

import android.view.View;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.models.FileItem;
import app.pdf.data.RecentPdf;
import app.pdf.data.StarredPdf;

import kotlin.jvm.internal.Intrinsics;

/**
 * One long-click listener shared by three adapters. kind picks the casts: 0 for FileListState, 1
 * for RecentListAdapter, and 2 for PdfListAdapter. A mismatched kind fails with ClassCastException.
 */
public final class LongClickListener implements View.OnLongClickListener {
   /**
    * Held as Object so one class can carry any of the three adapter families; onLongClick casts
    * each one back.
    */
   public final int kind;
   public final Object adapter;
   public final Object item;
   public final Object holder;

   @Override
   public final boolean onLongClick(View view) {
      switch(this.kind) {
         case 0: {
            FileListState fileAdapter = (FileListState)this.adapter;
            FileItem file = (FileItem)this.item;
            FileListState.ItemViewHolder fileHolder = (FileListState.ItemViewHolder)this.holder;
            Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
            Intrinsics.checkNotNullParameter(file, "$item");
            Intrinsics.checkNotNullParameter(fileHolder, "$holder");
            // A long press while items are already selected adds nothing and only the toolbar call
            // below runs, so a long press never adds an item twice.
            if (fileAdapter.selectedItems.isEmpty()) {
               fileAdapter.selectedItems.add(file);
               fileHolder.selectIcon.setImageResource(R.drawable.ic_selected);
               // Rebinding all rows lets every row redraw its select icon for the new selection
               // mode.
               fileAdapter.notifyDataSetChanged();
            }

            MainFragment mainFragment = fileAdapter.host.getMainFragment();
            if (mainFragment != null) {
               MainFragment.updateToolbar(mainFragment, true, true, false);
            }

            // Returning true consumes the long press, so the row's ordinary click listener does
            // not also fire.
            return true;
         }
         case 1: {
            RecentListAdapter listAdapter = (RecentListAdapter)this.adapter;
            RecentPdf pdf = (RecentPdf)this.item;
            RecentListAdapter.ViewHolder pdfHolder = (RecentListAdapter.ViewHolder)this.holder;
            Intrinsics.checkNotNullParameter(listAdapter, "this$0");
            Intrinsics.checkNotNullParameter(pdf, "$pdf");
            Intrinsics.checkNotNullParameter(pdfHolder, "$this_apply");
            // Only the recent list logs an analytics event on long press.
            listAdapter.activity.postAnalytic("PDF_longClick");
            if (listAdapter.selectedItems.isEmpty()) {
               listAdapter.selectedItems.add(pdf);
               pdfHolder.selectView.setImageResource(R.drawable.ic_selected);
               listAdapter.notifyDataSetChanged();
            }

            MainFragment mainFragment = listAdapter.host.findMainFragment();
            if (mainFragment != null) {
               // This call passes false for the scroll-down flag where the other cases keep its
               // default of true.
               MainFragment.updateToolbar(mainFragment, true, false, false);
            }
            return true;
         }
         default: {
            PdfListAdapter pdfAdapter = (PdfListAdapter)this.adapter;
            StarredPdf pdf = (StarredPdf)this.item;
            PdfListAdapter.PdfViewHolder pdfHolder = (PdfListAdapter.PdfViewHolder)this.holder;
            Intrinsics.checkNotNullParameter(pdfAdapter, "this$0");
            Intrinsics.checkNotNullParameter(pdf, "$pdf");
            Intrinsics.checkNotNullParameter(pdfHolder, "$this_apply");
            // PdfListAdapter.onBindViewHolder reads this list, so after the rebind every row shows
            // its select icon and item clicks use the selection listener instead of opening the
            // file.
            if (pdfAdapter.selectedItems.isEmpty()) {
               pdfAdapter.selectedItems.add(pdf);
               pdfHolder.getSelectView().setImageResource(R.drawable.ic_selected);
               pdfAdapter.notifyDataSetChanged();
            }

            MainFragment mainFragment = pdfAdapter.fragment.getMainFragment();
            if (mainFragment != null) {
               MainFragment.updateToolbar(mainFragment, true, true, false);
            }
            return true;
         }
      }
   }

   public LongClickListener(PdfListAdapter adapter, StarredPdf item, PdfListAdapter.PdfViewHolder holder) {
      this.kind = 2;
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   public LongClickListener(FileListState adapter, FileItem item, FileListState.ItemViewHolder holder) {
      this.kind = 0;
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   public LongClickListener(RecentListAdapter adapter, RecentPdf item, RecentListAdapter.ViewHolder holder) {
      this.kind = 1;
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

}
