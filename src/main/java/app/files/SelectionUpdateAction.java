package app.files;

import android.widget.TextView;

import com.alvoTia.ui.MainFragment;

import java.util.Objects;

import app.adapters.FileListState;
import app.adapters.PdfListAdapter;
import app.adapters.PdfListAdapter2;
import app.binding.ToolbarBinding;
import app.docview.FileScanActivity;

/**
 * Toggles select-all on whichever tab FileScanActivity.showingFragment points to: 1 recent, 2
 * starred, 3 files.
 */
public final class SelectionUpdateAction extends ma.f_2 implements la.a_2 {
    public final /* synthetic */ MainFragment fragment;

    public SelectionUpdateAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public Object invoke() {
        Objects.requireNonNull(FileScanActivity.Companion);
        int showingFragment = FileScanActivity.showingFragment;
        TextView textView = null;
        if (showingFragment == 1) {
            RecentFragment recentFragment = this.fragment.recentFragment;
            if (recentFragment == null) {
                v2.w_2.l("recentFragment");
                throw null;
            }
            PdfListAdapter2 recentAdapter = recentFragment.getCurrentAdapter();
            v2.w_2.e(recentAdapter);
            // If everything is already selected, selection mode is left and the title goes back to
            // the tab name with its count; otherwise all items are selected.
            if (recentAdapter.selectedItems.size() == recentFragment.getCurrentAdapter().e()) {
                MainFragment mainFragment = recentFragment.findMainFragment();
                if (mainFragment != null) {
                    MainFragment.setSelectionMode(mainFragment, false, false, false, 4);
                }
                MainFragment host = recentFragment.findMainFragment();
                if (host != null) {
                    ToolbarBinding toolbar = (ToolbarBinding) host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.titleText;
                    }
                }
                if (textView != null) {
                    textView.setText(recentFragment.I(com.pdfviewer.pdfreader.eagle.apps.R.string.brackets, recentFragment.H(com.pdfviewer.pdfreader.eagle.apps.R.string.recent), recentFragment.getCurrentCountText()));
                }
            } else {
                // Clearing before addAll avoids duplicate entries when some items were already
                // selected.
                recentFragment.getCurrentAdapter().selectedItems.clear();
                recentFragment.getCurrentAdapter().selectedItems.addAll(recentFragment.getCurrentAdapter().items);
                MainFragment host = recentFragment.findMainFragment();
                if (host != null) {
                    ToolbarBinding toolbar = (ToolbarBinding) host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.titleText;
                    }
                }
                if (textView != null) {
                    textView.setText(recentFragment.I(com.pdfviewer.pdfreader.eagle.apps.R.string._1_s_files_selected, String.valueOf(recentFragment.getCurrentAdapter().selectedItems.size())));
                }
                // Refreshes the list so every row redraws in the selected state.
                recentFragment.getCurrentAdapter().a.b();
            }
        } else if (showingFragment == 2) {
            StarredFragment starredFragment = this.fragment.bookmarkFragment;
            if (starredFragment == null) {
                v2.w_2.l("bookmarkFragment");
                throw null;
            }
            PdfListAdapter starredAdapter = starredFragment.getCurrentAdapter();
            v2.w_2.e(starredAdapter);
            if (starredAdapter.selectedItems.size() == starredFragment.getCurrentAdapter().e()) {
                MainFragment mainFragment = starredFragment.getMainFragment();
                if (mainFragment != null) {
                    MainFragment.setSelectionMode(mainFragment, false, false, false, 6);
                }
                MainFragment host = starredFragment.getMainFragment();
                if (host != null) {
                    ToolbarBinding toolbar = (ToolbarBinding) host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.titleText;
                    }
                }
                if (textView != null) {
                    textView.setText(starredFragment.I(com.pdfviewer.pdfreader.eagle.apps.R.string.brackets, starredFragment.H(com.pdfviewer.pdfreader.eagle.apps.R.string.bookmarks), starredFragment.getCurrentCountString()));
                }
            } else {
                starredFragment.getCurrentAdapter().selectedItems.clear();
                starredFragment.getCurrentAdapter().selectedItems.addAll(starredFragment.getCurrentAdapter().items);
                MainFragment host = starredFragment.getMainFragment();
                if (host != null) {
                    ToolbarBinding toolbar = (ToolbarBinding) host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.titleText;
                    }
                }
                if (textView != null) {
                    textView.setText(starredFragment.I(com.pdfviewer.pdfreader.eagle.apps.R.string._1_s_files_selected, String.valueOf(starredFragment.getCurrentAdapter().selectedItems.size())));
                }
                starredFragment.getCurrentAdapter().a.b();
            }
        } else if (showingFragment == 3) {
            FilesFragment filesFragment = this.fragment.fileFragment;
            if (filesFragment == null) {
                v2.w_2.l("fileFragment");
                throw null;
            }
            FileListState fileAdapter = filesFragment.getCurrentAdapter();
            v2.w_2.e(fileAdapter);
            // The files tab compares against items.size() where the other tabs use the adapter's
            // e() count.
            if (fileAdapter.selectedItems.size() == filesFragment.getCurrentAdapter().items.size()) {
                MainFragment mainFragment = filesFragment.getMainFragment();
                if (mainFragment != null) {
                    MainFragment.setSelectionMode(mainFragment, false, false, false, 6);
                }
                MainFragment host = filesFragment.getMainFragment();
                if (host != null) {
                    ToolbarBinding toolbar = (ToolbarBinding) host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.titleText;
                    }
                }
                if (textView != null) {
                    textView.setText(filesFragment.I(com.pdfviewer.pdfreader.eagle.apps.R.string.brackets, filesFragment.H(com.pdfviewer.pdfreader.eagle.apps.R.string.files), filesFragment.getCurrentCountText()));
                }
            } else {
                filesFragment.getCurrentAdapter().selectedItems.clear();
                filesFragment.getCurrentAdapter().selectedItems.addAll(filesFragment.getCurrentAdapter().items);
                MainFragment host = filesFragment.getMainFragment();
                if (host != null) {
                    ToolbarBinding toolbar = (ToolbarBinding) host.getBinding().toolbar;
                    if (toolbar != null) {
                        textView = (TextView) toolbar.titleText;
                    }
                }
                if (textView != null) {
                    textView.setText(filesFragment.I(com.pdfviewer.pdfreader.eagle.apps.R.string._1_s_files_selected, String.valueOf(filesFragment.getCurrentAdapter().selectedItems.size())));
                }
                filesFragment.getCurrentAdapter().a.b();
            }
        }
        return ca.k_2.a;
    }
}
