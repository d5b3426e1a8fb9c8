/*
 * Routes activity results and bottom-navigation clicks back into MainFragment. With type 0 the
 * result is a picked document Uri, opened in MuPDFActivity for PDFs or in DocViewActivity for
 * office and text formats. Any other type reads the result as a map of permission results.
 * Navigation clicks do not depend on type and switch the visible child fragment.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvoTia.activities.DocViewActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.docview.FileScanActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

/**
 * The generic O is cast per type, so the type given at construction must match the launcher it is
 * registered with, or the cast fails.
 */
public final class MainFragmentResultHandler<O> implements ActivityResultCallback<O>, BottomNavigationView.OnNavigationItemSelectedListener {
   public final int type;
   public final MainFragment fragment;

   public MainFragmentResultHandler(MainFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   /**
    * A null Uri, as when the picker returns nothing, ends the call without action.
    */
   @Override
   public void onActivityResult(O result) {
      switch (this.type) {
         case 0: {
            MainFragment mainFragment = this.fragment;
            Uri uri = (Uri)result;
            boolean firstLaunch = MainFragment.nativeAdEnabled;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            if (uri != null) {
               Context context = mainFragment.requireContext();
               // The extension comes from the content resolver's MIME type through MimeTypeMap; an
               // unknown type gives null, and nothing opens.
               String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
               if (extension != null) {
                  Intent intent;
                  // Formats outside the listed ones return silently, so no viewer starts, e.g. for
                  // a png pick.
                  switch (extension) {
                     case "PDF":
                     case "pdf":
                        intent = new Intent(mainFragment.requireActivity(), MuPDFActivity.class);
                        break;
                     case "doc":
                     case "docx":
                     case "html":
                     case "ppt":
                     case "pptx":
                     case "txt":
                     case "xls":
                     case "xlsx":
                        intent = new Intent(mainFragment.requireActivity(), DocViewActivity.class);
                        break;
                     default:
                        return;
                  }

                  intent.setAction("android.intent.action.VIEW");
                  intent.setData(uri);
                  Context resolverContext = mainFragment.requireContext();
                  // openFrom carries the extension followed by _open_inside_app_gallery, e.g.
                  // pdf_open_inside_app_gallery; the MIME lookup is repeated here.
                  intent.putExtra("openFrom", Intrinsics.stringPlus(MimeTypeMap.getSingleton().getExtensionFromMimeType(resolverContext.getContentResolver().getType(uri)), "_open_inside_app_gallery"));
                  mainFragment.startActivity(intent, null);
               }
            }
            return;
         }
         default: {
            MainFragment mainFragment = this.fragment;
            Map permissions = (Map)result;
            boolean firstLaunch = MainFragment.nativeAdEnabled;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            // Each entry maps a permission name to its granted flag; the flag is checked for null
            // before unboxing, so a null value throws.
            Iterator iterator = permissions.entrySet().iterator();

            boolean anyGranted = false;
            while (iterator.hasNext()) {
               Boolean isGranted = (Boolean)((Map.Entry)iterator.next()).getValue();
               Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
               if (isGranted) {
                  if (!anyGranted) {
                     anyGranted = true;
                  }
                  continue;
               }

               ActivityCompat.shouldShowRequestPermissionRationale(mainFragment.requireActivity(), "android.permission.POST_NOTIFICATIONS");
            }
            return;
         }
      }
   }

   /**
    * Type 2, the bottom navigation: shows the picked tab, marks it in showingFragment (3 files,
    * 1 recent, 2 bookmarks), leaves selection mode and updates the title and the tab colours.
    */
   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      MainFragment mainFragment = this.fragment;
      int itemId = item.getItemId();
      // The files branch returns early, so the colour update at the end runs only for Recent and
      // Bookmarks.
      if (itemId == R.id.bottomNavigationFileID) {
         mainFragment.showFileFragment();
         return true;
      }
      if (itemId == R.id.bottomNavigationRecentID) {
         mainFragment.showFragment(mainFragment.recentFragment);
         FileScanActivity.showingFragment = 1;
         MainFragment.updateToolbar(mainFragment, false, true, false);
         mainFragment.updateRecentCount();
      } else if (itemId == R.id.bottomNavigationBookmarkId) {
         mainFragment.showFragment(mainFragment.bookmarkFragment);
         FileScanActivity.showingFragment = 2;
         MainFragment.updateToolbar(mainFragment, false, true, false);
         mainFragment.updateBookmarkCount();
      } else {
         // An unknown item id returns false, which leaves that item unselected in
         // BottomNavigationView.
         return false;
      }
      mainFragment.updateTabColors();
      return true;
   }
}
