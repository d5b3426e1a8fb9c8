/*
 * A select-all toggle for whichever list is on screen. FileScanActivity's static showingFragment
 * picks the list: 1 is recent, 2 is starred, 3 is files, and any other value does nothing. If
 * every row is already selected, it calls MainFragment.Companion.updateToolbar and shows the
 * section name with its count text in the toolbar title. Otherwise it replaces the selection with
 * every row, shows the selected count in the title and redraws the list. Each branch reads its
 * fragment from a MainFragment field and throws if that field was never initialized.
 */
package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.widget.TextView;

import com.alvoTia.ui.MainFragment;

import java.util.Objects;

import app.adapters.FileListState;
import app.adapters.PdfListAdapter;
import app.adapters.RecentListAdapter;
import ads.core.FragmentBinding;
import app.docview.FileScanActivity;

public final class SelectionUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The host fragment whose recentFragment, bookmarkFragment and fileFragment fields supply the
     * three lists.
     */
    public final /* synthetic */ MainFragment fragment;

    public SelectionUpdateAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public Unit invoke() {
        // Throws if the companion is null. showingFragment is then read once, so a single tap acts
        // on exactly one list.
        Objects.requireNonNull(FileScanActivity.Companion);
        int showingFragment = FileScanActivity.showingFragment;
        // Stays null if no host or toolbar binding is found, in which case the title update in
        // that branch is skipped.
        TextView textView = null;
        if (showingFragment == 1) {
            RecentFragment recentFragment = this.fragment.recentFragment;
            if (recentFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentFragment");
                throw null;
            }
            RecentListAdapter recentAdapter = recentFragment.getCurrentAdapter();
            Intrinsics.checkNotNull(recentAdapter);
            // Worked case: with 5 rows and 5 selected, this takes the toolbar branch; with 3 of 5
            // selected, it selects all. An empty list has 0 of 0, so it also takes the toolbar
            // branch and selects nothing.
            if (recentAdapter.selectedItems.size() == recentFragment.getCurrentAdapter().getItemCount()) {
                MainFragment mainFragment = recentFragment.findMainFragment();
                if (mainFragment != null) {
                    // Recent passes false as the second flag, while the starred and files branches
                    // pass true.
                    MainFragment.Companion.updateToolbar(mainFragment, false, false, false);
                }
                MainFragment host = recentFragment.findMainFragment();
                if (host != null) {
                    FragmentBinding toolbar = host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.tvTitle;
                    }
                }
                if (textView != null) {
                    // The title is the brackets format filled with the Recent string and the
                    // fragment's current count text.
                    textView.setText(recentFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.brackets, recentFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.recent), recentFragment.getCurrentCountText()));
                }
            } else {
                // Clearing before addAll means each row ends up in the selection once, whatever
                // was selected before. For example, 3 selected of 5 pdfItems leaves exactly 5.
                recentFragment.getCurrentAdapter().selectedItems.clear();
                recentFragment.getCurrentAdapter().selectedItems.addAll(recentFragment.getCurrentAdapter().pdfItems);
                MainFragment host = recentFragment.findMainFragment();
                if (host != null) {
                    FragmentBinding toolbar = host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.tvTitle;
                    }
                }
                if (textView != null) {
                    // The count is read after the addAll, so it equals the number of entries in
                    // pdfItems.
                    textView.setText(recentFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string._1_s_files_selected, String.valueOf(recentFragment.getCurrentAdapter().selectedItems.size())));
                }
                // A full rebind, so every visible row redraws in its new selected state.
                recentFragment.getCurrentAdapter().notifyDataSetChanged();
            }
        } else if (showingFragment == 2) {
            // The starred list follows the same flow as recent, with the bookmarks title and the
            // adapter's list field as the rows to select.
            StarredFragment starredFragment = this.fragment.bookmarkFragment;
            if (starredFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarkFragment");
                throw null;
            }
            PdfListAdapter starredAdapter = starredFragment.getCurrentAdapter();
            Intrinsics.checkNotNull(starredAdapter);
            // The all-selected test uses getItemCount, while the select-all path below copies
            // list.
            if (starredAdapter.selectedItems.size() == starredFragment.getCurrentAdapter().getItemCount()) {
                MainFragment mainFragment = starredFragment.getMainFragment();
                if (mainFragment != null) {
                    MainFragment.Companion.updateToolbar(mainFragment, false, true, false);
                }
                MainFragment host = starredFragment.getMainFragment();
                if (host != null) {
                    FragmentBinding toolbar = host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.tvTitle;
                    }
                }
                if (textView != null) {
                    textView.setText(starredFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.brackets, starredFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.bookmarks), starredFragment.getCurrentCountText()));
                }
            } else {
                starredFragment.getCurrentAdapter().selectedItems.clear();
                // With 2 of 4 entries in list selected, clear plus addAll leaves 4, and the title
                // then shows 4.
                starredFragment.getCurrentAdapter().selectedItems.addAll(starredFragment.getCurrentAdapter().list);
                MainFragment host = starredFragment.getMainFragment();
                if (host != null) {
                    FragmentBinding toolbar = host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.tvTitle;
                    }
                }
                if (textView != null) {
                    textView.setText(starredFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string._1_s_files_selected, String.valueOf(starredFragment.getCurrentAdapter().selectedItems.size())));
                }
                starredFragment.getCurrentAdapter().notifyDataSetChanged();
            }
        } else if (showingFragment == 3) {
            // The files list follows the same flow, but its all-selected test compares against
            // items.size() rather than getItemCount. items is also what gets copied.
            FilesFragment filesFragment = this.fragment.fileFragment;
            if (filesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileFragment");
                throw null;
            }
            FileListState fileAdapter = filesFragment.getCurrentAdapter();
            Intrinsics.checkNotNull(fileAdapter);
            // Here both the test and the copy use items, so after a select-all the next tap always
            // finds the sizes equal and takes the toolbar branch.
            if (fileAdapter.selectedItems.size() == filesFragment.getCurrentAdapter().items.size()) {
                MainFragment mainFragment = filesFragment.getMainFragment();
                if (mainFragment != null) {
                    MainFragment.Companion.updateToolbar(mainFragment, false, true, false);
                }
                MainFragment host = filesFragment.getMainFragment();
                if (host != null) {
                    FragmentBinding toolbar = host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.tvTitle;
                    }
                }
                if (textView != null) {
                    textView.setText(filesFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.brackets, filesFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.files), filesFragment.getCurrentCountText()));
                }
            } else {
                filesFragment.getCurrentAdapter().selectedItems.clear();
                filesFragment.getCurrentAdapter().selectedItems.addAll(filesFragment.getCurrentAdapter().items);
                MainFragment host = filesFragment.getMainFragment();
                if (host != null) {
                    FragmentBinding toolbar = host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.tvTitle;
                    }
                }
                if (textView != null) {
                    textView.setText(filesFragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string._1_s_files_selected, String.valueOf(filesFragment.getCurrentAdapter().selectedItems.size())));
                }
                // Redraws the file rows so their selected state matches the new selection.
                filesFragment.getCurrentAdapter().notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
