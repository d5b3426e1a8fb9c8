/*
 * Handles the toolbar and search controls of the merge file picker, with action choosing the
 * behaviour. 0 opens the search field with the keyboard, 1 closes the search field if it is
 * visible or else leaves the screen, 2 navigates up, 3 moves on to the merge screen with the
 * chosen files, and any other value clears the search text. The steps for 2 and 3 first check that
 * the current destination is still the picker, so a tap arriving after navigation has already
 * happened does nothing.
 */
package app.files;

import android.view.View;
import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.pdf.util.AppUtilsKt;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.SelectedPDFForMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MergeToolbarClickListener implements View.OnClickListener {

    public final int action;

    public final SelectedPDFForMergeFragment fragment;

    public MergeToolbarClickListener(SelectedPDFForMergeFragment selectedPDFForMergeFragment, int action) {
        this.action = action;
        this.fragment = selectedPDFForMergeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Set to 1 only when the controller's current destination is the picker; the navigating
        // branches use it as a flag.
        int onSelectedDestination = 0;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
                        int noFlags = SelectedPDFForMergeFragment.NO_FLAGS;
                        Intrinsics.checkNotNullParameter(selectedPDFForMergeFragment, "this$0");
                        // Setting empty text notifies any TextWatcher registered on etSearch just
                        // as typing would.
                        selectedPDFForMergeFragment.getBinding().etSearch.setText("");
                        return;
                    }
                    // The analytics call needs the host activity to be MainActivity; any other
                    // host throws ClassCastException.
                    SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
                    int noFlags = SelectedPDFForMergeFragment.NO_FLAGS;
                    Intrinsics.checkNotNullParameter(selectedPDFForMergeFragment, "this$0");
                    ((MainActivity) selectedPDFForMergeFragment.requireActivity()).postAnalytic("opening_merge_frag");
                    // The pop-up-to is inclusive, so the picker leaves the back stack and going
                    // back from the merge screen skips it.
                    NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.selectedPDFForMergeFragment, true).build();
                    NavController navController = NavHostFragment.findNavController(selectedPDFForMergeFragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // A null current destination counts as not being on the picker, so nothing
                    // navigates.
                    if (currentDestination != null && currentDestination.getId() == R.id.selectedPDFForMergeFragment) {
                        onSelectedDestination = 1;
                    }
                    if (onSelectedDestination != 0) {
                        NavController actionNavController = NavHostFragment.findNavController(selectedPDFForMergeFragment);
                        Intrinsics.checkExpressionValueIsNotNull(actionNavController, "NavHostFragment.findNavController(this)");
                        // mergeList travels in the bundle under the key selectedList.
                        actionNavController.navigate(R.id.action_selectedPDFForMergeFragment_to_nextMergeFragment, BundleKt.bundleOf(new Pair<>("selectedList", selectedPDFForMergeFragment.mergeList)), navOptions);
                        return;
                    }
                    return;
                }
                SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
                int noFlags = SelectedPDFForMergeFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(selectedPDFForMergeFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(selectedPDFForMergeFragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigates up only while still on the picker, so a repeat tap after leaving does
                // not pop a second screen.
                if (currentDestination != null && currentDestination.getId() == R.id.selectedPDFForMergeFragment) {
                    onSelectedDestination = 1;
                }
                if (onSelectedDestination != 0) {
                    NavController upNavController = NavHostFragment.findNavController(selectedPDFForMergeFragment);
                    Intrinsics.checkExpressionValueIsNotNull(upNavController, "NavHostFragment.findNavController(this)");
                    upNavController.navigateUp();
                }
            } else {
                SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
                int noFlags = SelectedPDFForMergeFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(selectedPDFForMergeFragment, "this$0");
                // isShown is true only when the field and all its ancestors are visible and
                // attached; otherwise the tap takes the close path.
                if (selectedPDFForMergeFragment.getBinding().etSearch.isShown()) {
                    // Text is cleared before the field is hidden, so a reopened search starts
                    // empty.
                    selectedPDFForMergeFragment.getBinding().etSearch.setText("");
                    EditText searchField = selectedPDFForMergeFragment.getBinding().etSearch;
                    Intrinsics.checkNotNullExpressionValue(searchField, "binding.etSearch");
                    searchField.setVisibility(View.GONE);
                    FragmentActivity requireActivity = selectedPDFForMergeFragment.requireActivity();
                    EditText keyboardTarget = selectedPDFForMergeFragment.getBinding().etSearch;
                    Intrinsics.checkNotNullExpressionValue(keyboardTarget, "binding.etSearch");
                    // Returns after closing the search, so this tap never also leaves the screen.
                    AppUtilsKt.hideKeyboard(requireActivity, keyboardTarget);
                    return;
                }
                ((MainActivity) selectedPDFForMergeFragment.requireActivity()).postAnalytic("selected_pdf_frag_close");
                // Unlike action 2, this path navigates up without checking the current
                // destination.
                NavController navController = NavHostFragment.findNavController(selectedPDFForMergeFragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
            }
        } else {
            SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
            int noFlags = SelectedPDFForMergeFragment.NO_FLAGS;
            Intrinsics.checkNotNullParameter(selectedPDFForMergeFragment, "this$0");
            EditText searchField = selectedPDFForMergeFragment.getBinding().etSearch;
            Intrinsics.checkNotNullExpressionValue(searchField, "binding.etSearch");
            // The field is made visible before the keyboard is requested for it.
            searchField.setVisibility(View.VISIBLE);
            EditText keyboardTarget = selectedPDFForMergeFragment.getBinding().etSearch;
            Intrinsics.checkNotNullExpressionValue(keyboardTarget, "binding.etSearch");
            AppUtilsKt.showKeyboard(keyboardTarget);
        }
    }
}
