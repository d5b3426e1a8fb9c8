/*
 * Handles clicks that lead into the merge flow, in one of two modes set by the constructor used.
 * In merge-list mode only a click on the "Add Document" placeholder acts: it drops the placeholder
 * from the adapter's list and navigates from the merge screen to the PDF selection screen, passing
 * that list. In file mode it closes any open popup and starts a merge for the clicked file, by
 * navigation from the search screen or through MainFragment.openMerge from any other host.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import app.models.FileItem;
import app.pdf.util.PopWindowUtils;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.alvoTia.ui.NextMergeFragment;
import com.alvoTia.ui.SearchFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;

public final class MergeSelectClickListener implements View.OnClickListener {
    // mode 0: item is a File and owner the MergeListAdapter; mode 1: item is a Fragment and owner a FileItem
    public final int mode;
    public final Object item;
    public final Object owner;

    public MergeSelectClickListener(Fragment fragment, FileItem fileItem) {
        this.mode = 1;
        this.item = fragment;
        this.owner = fileItem;
    }

    public MergeSelectClickListener(File file, MergeListAdapter mergeListAdapter) {
        this.mode = 0;
        this.item = file;
        this.owner = mergeListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0: {
                File file = (File) this.item;
                MergeListAdapter mergeListAdapter = (MergeListAdapter) this.owner;
                String absolutePath = file.getAbsolutePath();
                // The placeholder entry opens the selection of further documents
                if (file.getPath().equals("Add Document")) {
                    NextMergeFragment nextMergeFragment = mergeListAdapter.fragment;
                    ArrayList<File> arrayList = mergeListAdapter.files;
                    ((MainActivity) nextMergeFragment.requireActivity()).postAnalytic("select_pdf_merge_frag");
                    // File.equals compares paths, so this removes the placeholder entry from the
                    // shared list; the removal happens even when the navigation below is skipped.
                    arrayList.remove(new File("Add Document"));
                    // Popping up to the merge screen inclusively takes it off the back stack once
                    // the selection screen opens.
                    NavOptions build = new NavOptions.Builder().setPopUpTo(R.id.nextMergeFragment, true).build();
                    NavController findNavController = NavHostFragment.findNavController(nextMergeFragment);
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    // Navigating only while the merge screen is current stops a repeated click,
                    // after the screen has changed, from firing an action the current destination
                    // does not have, which the navigation library rejects with an exception.
                    if (currentDestination != null && currentDestination.getId() == R.id.nextMergeFragment) {
                        NavController findNavController2 = NavHostFragment.findNavController(nextMergeFragment);
                        findNavController2.navigate(R.id.action_nextMergeFragment_to_selectedPDFForMergeFragment, BundleKt.bundleOf(new Pair<>("mergeList", arrayList)), build);
                    }
                }
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.item;
                FileItem fileItem = (FileItem) this.owner;
                // A shared popup, if one is open, is dismissed before any navigation.
                PopupWindow popupWindow = PopWindowUtils.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (fragment instanceof SearchFragment) {
                    SearchFragment searchFragment = (SearchFragment) fragment;
                    ArrayList<File> list = CollectionsKt.arrayListOf(fileItem.file);
                    NavController findNavController = NavHostFragment.findNavController(searchFragment);
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    if (currentDestination != null && currentDestination.getId() == R.id.searchFragment && !list.isEmpty()) {
                        NavController navController;
                        int actionId;
                        Bundle bundle;
                        // The list built above holds one file, so this goes to the selection
                        // screen under key mergeList; a list of several would go straight to the
                        // merge screen under selectedList.
                        if (list.size() == 1) {
                            navController = NavHostFragment.findNavController(searchFragment);
                            actionId = R.id.action_searchFragment_to_selectedPDFForMergeFragment;
                            bundle = BundleKt.bundleOf(new Pair<>("mergeList", list));
                        } else {
                            navController = NavHostFragment.findNavController(searchFragment);
                            actionId = R.id.action_searchFragment_to_nextMergeFragment;
                            bundle = BundleKt.bundleOf(new Pair<>("selectedList", list));
                        }
                        navController.navigate(actionId, bundle, null);
                    }
                } else {
                    ((MainFragment) fragment).openMerge(CollectionsKt.arrayListOf(fileItem.file));
                }
                return;
            }
        }
    }
}
