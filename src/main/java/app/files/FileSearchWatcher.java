/*
 * Filters the PDF list shown for merging as the user types in the search box. A non-blank query
 * shows the clear button, keeps only the files of availablePdfFiles whose names contain the query
 * ignoring case, swaps that list into the adapter and shows the placeholder when nothing matches.
 * Blank input hides the clear button and placeholder and hands the full list back to the adapter.
 */
package app.files;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapters.SelectedPdfAdapter;
import com.alvoTia.ui.SelectedPDFForMergeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileSearchWatcher implements TextWatcher {

    /**
     * Source of the full file list, the adapter and the view binding that every branch reads.
     */
    public final SelectedPDFForMergeFragment fragment;

    public FileSearchWatcher(SelectedPDFForMergeFragment selectedPDFForMergeFragment) {
        this.fragment = selectedPDFForMergeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        boolean hasQuery = true;
        // Only this emptiness test trims: input of just spaces counts as blank, but the filter
        // below uses the untrimmed text.
        if (!(StringsKt.trim(editable.toString()).toString().length() > 0)) {
            hasQuery = false;
        }
        if (hasQuery) {
            ImageView imageView = this.fragment.getBinding().ivClear;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClear");
            imageView.setVisibility(View.VISIBLE);
            SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
            String query = editable.toString();
            ArrayList<File> arrayList = new ArrayList<>();
            for (File file : selectedPDFForMergeFragment.availablePdfFiles) {
                boolean matches = true;
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "item.name");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Both sides are lowercased with the default locale, so Rep matches Q1_report.pdf
                // because q1_report.pdf contains rep; the query rep with a trailing space would
                // not match it.
                String lowerName = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                Locale queryLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(queryLocale, "getDefault()");
                String lowerQuery = query.toLowerCase(queryLocale);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                if (!StringsKt.contains(lowerName, lowerQuery, false)) {
                    matches = false;
                }
                if (matches) {
                    arrayList.add(file);
                }
            }
            SelectedPdfAdapter adapter = selectedPDFForMergeFragment.adapter;
            if (adapter != null) {
                // The placeholder belongs to the adapter's own fragment binding and is shown only
                // when the filter leaves no file.
                if (!arrayList.isEmpty()) {
                    RelativeLayout relativeLayout = adapter.fragment.getBinding().placeHolder;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "fragment.binding.placeHolder");
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    RelativeLayout relativeLayout = adapter.fragment.getBinding().placeHolder;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "fragment.binding.placeHolder");
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                // The filtered list replaces the adapter's files outright while availablePdfFiles
                // stays unchanged, which is what lets a blank query restore it.
                adapter.files = arrayList;
                adapter.notifyDataSetChanged();
                return;
            }
            // Reached only when the adapter is null: throws UninitializedPropertyAccessException
            // naming adapter, after the clear button has already been shown.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RelativeLayout placeHolder = this.fragment.getBinding().placeHolder;
        Intrinsics.checkNotNullExpressionValue(placeHolder, "binding.placeHolder");
        // For a blank query the placeholder is hidden even when availablePdfFiles is empty.
        placeHolder.setVisibility(View.GONE);
        ImageView clearButton = this.fragment.getBinding().ivClear;
        Intrinsics.checkNotNullExpressionValue(clearButton, "binding.ivClear");
        clearButton.setVisibility(View.GONE);
        SelectedPDFForMergeFragment selectedPDFForMergeFragment = this.fragment;
        SelectedPdfAdapter selectedPdfAdapter = selectedPDFForMergeFragment.adapter;
        if (selectedPdfAdapter != null) {
            selectedPdfAdapter.updateList(selectedPDFForMergeFragment.availablePdfFiles);
            return;
        }
        // Same failure as above, but here the clear button and placeholder are already hidden.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Both other callbacks only check their argument for null; all work happens once the edit
        // is complete.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
