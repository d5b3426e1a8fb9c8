package app.files;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.docview.FileScanActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RefreshObserver implements Observer<Boolean>, SwipeRefreshLayout.OnRefreshListener {
   public final int type;
   public final FilesFragment fragment;

   public RefreshObserver(FilesFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   /**
    * The Boolean value is ignored. Files and their ad are reloaded only while the fragment is
    * added (K) and the shared scan list is still empty, so repeated emissions do not rescan.
    */
   @Override
   public void onChanged(Boolean value) {
      FilesFragment filesFragment = this.fragment;
      Boolean loaded = (Boolean)value;
      int initialTab = FilesFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(filesFragment, "this$0");
      if (filesFragment.isAdded()) {
         Objects.requireNonNull(FileScanActivity.Companion);
         if (FileScanActivity.filesList.isEmpty()) {
            filesFragment.loadFiles();
            filesFragment.loadFilesAd();
         }
         // A scan still running when this view was made (a warm start skips the splash's wait)
         // left the tab without its count and with its shimmers: the tab loads the lists once more.
         else if (!filesFragment.getListsLoaded() && !FileScanActivity.isFetchingPDF) {
            filesFragment.setListsLoaded(true);
            filesFragment.loadFiles();
         }
      }

   }

   /**
    * Pull to refresh on the tab of this type (1 all files ... 6 text): rescans the documents and
    * stops that tab's spinner, the shimmers showing the scan instead.
    */
   @Override
   public void onRefresh() {
      this.fragment.loadFiles();
      SwipeRefreshLayout refresh;
      switch (this.type) {
         case 1:
            refresh = this.fragment.getFilesRefresh();
            break;
         case 2:
            refresh = this.fragment.getPdfRefresh();
            break;
         case 3:
            refresh = this.fragment.getWordRefresh();
            break;
         case 4:
            refresh = this.fragment.getExcelRefresh();
            break;
         case 5:
            refresh = this.fragment.getPptRefresh();
            break;
         default:
            refresh = this.fragment.getTextRefresh();
      }
      if (refresh != null) {
         refresh.setRefreshing(false);
      }
   }
}
