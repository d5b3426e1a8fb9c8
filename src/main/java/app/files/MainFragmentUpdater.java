/*
 * Runnable that performs one of four small MainFragment updates, chosen by the action code at
 * construction. Code 0 writes the Recent count into the toolbar title, and code 1 hides the soft
 * keyboard and re-checks the bottom-navigation item for the screen in
 * FileScanActivity.showingFragment. Code 2 writes the Bookmarks count into the title, and any
 * other code clears the exit-pressed flag. Each branch touches views or fragment state directly,
 * so it belongs on the main thread like any Android view change.
 */
package app.files;

import android.os.IBinder;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ads.core.FragmentBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import app.docview.FileScanActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MainFragmentUpdater implements Runnable {
   public final int action;
   public final MainFragment fragment;

   public MainFragmentUpdater(MainFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Menu menu;
      int itemId;
      TextView title;
      Object[] args;
      MainFragment mainFragment;
      boolean firstLaunch;
      // Starts null, so the keyboard is hidden with a null token when nothing has focus.
      IBinder windowToken = null;
      switch (this.action) {
         case 0:
            mainFragment = this.fragment;
            firstLaunch = MainFragment.nativeAdEnabled;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            RecentFragment recentFragment = mainFragment.recentFragment;
            if (recentFragment != null) {
               // The title changes only when the count text differs from the literal string null;
               // it becomes R.string.brackets formatted with the Recent string and that count text
               // as its two arguments.
               if (!Intrinsics.areEqual(recentFragment.getCurrentCountText(), "null")) {
                  title = (TextView)((FragmentBinding)mainFragment.getBinding().toolbar).tvTitle;
                  args = new Object[2];
                  args[0] = mainFragment.getString(R.string.recent);
                  RecentFragment currentRecent = mainFragment.recentFragment;
                  if (currentRecent != null) {
                     args[1] = currentRecent.getCurrentCountText();
                     title.setText((CharSequence)mainFragment.getString(R.string.brackets, args));
                  } else {
                     // Reading an unset recentFragment raises Kotlin's uninitialized-property
                     // error instead of returning.
                     Intrinsics.throwUninitializedPropertyAccessException("recentFragment");
                     throw null;
                  }
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("recentFragment");
               throw null;
            }
            break;
         case 1:
            mainFragment = this.fragment;
            firstLaunch = MainFragment.nativeAdEnabled;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            // Skipped when the fragment has no activity or is not added, since requireContext and
            // requireActivity would throw.
            if (mainFragment.getActivity() != null && mainFragment.isAdded()) {
               InputMethodManager inputManager = (InputMethodManager)mainFragment.requireContext().getSystemService("input_method");
               if (inputManager != null) {
                  View focus = mainFragment.requireActivity().getCurrentFocus();
                  if (focus != null) {
                     windowToken = focus.getWindowToken();
                  }

                  inputManager.hideSoftInputFromWindow(windowToken, 0);
               }

               Objects.requireNonNull(FileScanActivity.Companion);
               int showing = FileScanActivity.showingFragment;
               // Mapping: 2 checks Bookmarks, 3 checks Files, and any other value, including 1,
               // checks Recent.
               if (showing != 2) {
                  if (showing != 3) {
                     menu = mainFragment.getBinding().bottomNavigation.getMenu();
                     itemId = R.id.bottomNavigationRecentID;
                  } else {
                     menu = mainFragment.getBinding().bottomNavigation.getMenu();
                     itemId = R.id.bottomNavigationFileID;
                  }
               } else {
                  menu = mainFragment.getBinding().bottomNavigation.getMenu();
                  itemId = R.id.bottomNavigationBookmarkId;
               }

               menu.findItem(itemId).setChecked(true);
            }
            break;
         case 2:
            mainFragment = this.fragment;
            firstLaunch = MainFragment.nativeAdEnabled;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            StarredFragment bookmarkFragment = mainFragment.bookmarkFragment;
            if (bookmarkFragment != null) {
               // Same rule as action 0, applied to the bookmark count with the bookmarks string as
               // the first argument.
               if (!Intrinsics.areEqual(bookmarkFragment.getCurrentCountText(), "null")) {
                  title = (TextView)((FragmentBinding)mainFragment.getBinding().toolbar).tvTitle;
                  args = new Object[2];
                  args[0] = mainFragment.getString(R.string.bookmarks);
                  StarredFragment currentBookmark = mainFragment.bookmarkFragment;
                  if (currentBookmark != null) {
                     args[1] = currentBookmark.getCurrentCountText();
                     title.setText((CharSequence)mainFragment.getString(R.string.brackets, args));
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("bookmarkFragment");
                     throw null;
                  }
               }
            } else {
               // An unset bookmarkFragment raises the uninitialized-property error, as in action
               // 0.
               Intrinsics.throwUninitializedPropertyAccessException("bookmarkFragment");
               throw null;
            }
            break;
         default:
            mainFragment = this.fragment;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            // Any action code other than 0, 1 or 2 lands here.
            mainFragment.setExitPressed(false);
      }

   }
}
