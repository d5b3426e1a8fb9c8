package app.files;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.docview.FileScanActivity;
import v2.Intrinsics;

import java.util.Objects;

public final class RefreshObserver implements Observer, SwipeRefreshLayout.h_2 {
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
   public void onChanged(Object value) {
      FilesFragment filesFragment = this.fragment;
      Boolean loaded = (Boolean)value;
      int initialTab = FilesFragment.initialTab;
      Intrinsics.g(filesFragment, "this$0");
      if (filesFragment.K()) {
         Objects.requireNonNull(FileScanActivity.Companion);
         if (FileScanActivity.filesList.isEmpty()) {
            filesFragment.loadFiles();
            filesFragment.loadFilesAd();
         }
      }

   }
}
