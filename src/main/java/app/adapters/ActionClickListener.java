/*
 * Handles clicks for four unrelated views through one listener. Each constructor fixes an action
 * code and three payload objects, and onClick casts first, second and third back to the types that
 * constructor took. Code 0 toggles a file in a merge selection, 1 saves a chosen language and
 * moves on, 2 opens a password dialog for a PDF, and any other code (3) switches the file list
 * layout. The casts only line up because each constructor sets the action and the payloads
 * together.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.PopupWindow;

import com.artifex.mupdfdemo.MuPDFCore;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.LanguagesFragment;
import com.alvoTia.ui.MainFragment;
import com.alvoTia.ui.SelectedPDFForMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.docview.FileScanActivity;
import app.models.FileItem;
import app.pdf.util.PdfLockUtils;
import app.pdf.util.PopWindowUtils;
import app.pdf.util.VtkPreferences;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. It is set only by the constructors, to 0 to 3, and 3 is reached
     * through the default case.
     */
    public final int action;
    /**
     * Untyped payload slots whose meaning depends on action; see the constructor for each code.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for a row of the merge picker: the adapter holds the selection, file is the row's file,
     * and the holder gives access to its check icon.
     */
    public ActionClickListener(SelectedPdfAdapter selectedPdfAdapter, File file, SelectedPdfAdapter.SelectedPdfViewHolder selectedPdfViewHolder) { this.action = 0; this.first = selectedPdfAdapter; this.second = file; this.third = selectedPdfViewHolder; }

    public ActionClickListener(LanguageAdapter languageAdapter, LanguagesFragment languagesFragment, SharedPreferences sharedPreferences) { this.action = 1; this.first = languageAdapter; this.second = languagesFragment; this.third = sharedPreferences; }

    /**
     * The core sits in a Ref holder, so whatever core the holder has when the click happens is the
     * one read.
     */
    public ActionClickListener(Ref.ObjectRef<MuPDFCore> coreHolder, Activity activity, FileItem fileItem) { this.action = 2; this.first = coreHolder; this.second = activity; this.third = fileItem; }

    public ActionClickListener(PopupWindow popupWindow, Activity activity, MainFragment mainFragment) { this.action = 3; this.first = popupWindow; this.second = activity; this.third = mainFragment; }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Shared by branches: in case 0 it means the bottom bar is enabled, and in case 2 it means
        // the dialog removes a password.
        boolean flag = true;
        switch (action) {
            case 0:
                SelectedPdfAdapter selectedPdfAdapter = (SelectedPdfAdapter) this.first;
                File file = (File) this.second;
                SelectedPdfAdapter.SelectedPdfViewHolder selectedPdfViewHolder = (SelectedPdfAdapter.SelectedPdfViewHolder) this.third;
                // Toggles the file. One already selected is dropped from both the adapter's
                // selection and the fragment's merge list; otherwise it is added to both, which
                // keeps the two lists in step.
                if (selectedPdfAdapter.selectedFiles.contains(file)) {
                    selectedPdfAdapter.selectedFiles.remove(file);
                    selectedPdfAdapter.fragment.mergeList.remove(file);
                    selectedPdfViewHolder.checkIcon.setImageResource(R.drawable.ic_unselected);
                } else {
                    selectedPdfAdapter.selectedFiles.add(file);
                    selectedPdfAdapter.fragment.mergeList.add(file);
                    selectedPdfViewHolder.checkIcon.setImageResource(R.drawable.ic_selected);
                }
                ArrayList<File> arrayList = selectedPdfAdapter.selectedFiles;
                int size = arrayList.size();
                SelectedPDFForMergeFragment selectedPDFForMergeFragment = selectedPdfAdapter.fragment;
                // The bottom bar is enabled only with two or more files. For example, selecting a
                // second file gives size 2 and enables it, and deselecting one again gives 1 and
                // disables it.
                if (size < 2) {
                    flag = false;
                }
                selectedPDFForMergeFragment.updateBottomBar(flag);
                return;
            case 1:
                LanguageAdapter languageAdapter = (LanguageAdapter) this.first;
                LanguagesFragment languagesFragment = (LanguagesFragment) this.second;
                SharedPreferences sharedPreferences = (SharedPreferences) this.third;
                // -1 means no language row is selected. The name goes to the app pref, and the
                // code goes to the passed SharedPreferences under changeLanguage.
                if (languageAdapter.selectedPosition != -1) {
                    languagesFragment.getPref().prefs.edit().putString("langName", languageAdapter.arrayList.get(languageAdapter.selectedPosition).name).apply();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("changeLanguage", languageAdapter.arrayList.get(languageAdapter.selectedPosition).code).apply();
                    // After the first start, the static scan lists are emptied and MainActivity is
                    // relaunched with no animation, while finishAffinity closes the current task
                    // stack. Nothing else in this branch runs.
                    if (!languagesFragment.getPref().getBoolean("isFirstStart", true)) {
                        FileScanActivity.filesList.clear();
                        FileScanActivity.pdfList.clear();
                        FileScanActivity.wordList.clear();
                        FileScanActivity.excelList.clear();
                        FileScanActivity.pptList.clear();
                        FileScanActivity.textList.clear();
                        languagesFragment.startActivity(new Intent(languagesFragment.requireActivity(), MainActivity.class), null);
                        languagesFragment.requireActivity().overridePendingTransition(0, 0);
                        languagesFragment.requireActivity().finishAffinity();
                        return;
                    }
                    // On first start the flag is cleared, then the saved code (default en) is
                    // applied as the default locale and to this fragment's resources before going
                    // to the main fragment.
                    languagesFragment.getPref().putBoolean("isFirstStart", false);
                    String string = sharedPreferences.getString("changeLanguage", "en");
                    Locale locale = new Locale(string);
                    Locale.setDefault(locale);
                    Configuration configuration = languagesFragment.getResources().getConfiguration();
                    configuration.setLocale(locale);
                    languagesFragment.getResources().updateConfiguration(configuration, languagesFragment.getResources().getDisplayMetrics());
                } else if (!languagesFragment.getPref().getBoolean("isFirstStart", true)) {
                    return;
                } else {
                    languagesFragment.getPref().putBoolean("isFirstStart", false);
                }
                languagesFragment.navigateToMainFragment();
                return;
            case 2:
                Ref.ObjectRef<MuPDFCore> coreHolder = (Ref.ObjectRef<MuPDFCore>) this.first;
                Activity activity = (Activity) this.second;
                FileItem fileItem = (FileItem) this.third;
                // Any shared popup is closed before the dialog opens.
                PopupWindow popupWindow = PopWindowUtils.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Object obj = coreHolder.element;
                // flag stays true when the document is already locked, so the dialog removes the password
                if (!((MuPDFCore) obj).needsPassword()) {
                    ((MainActivity) activity).postAnalytic("applying_encryption");
                    flag = false;
                } else {
                    ((MainActivity) activity).postAnalytic("removing_encryption");
                }
                String absolutePath = fileItem.file.getAbsolutePath();
                PdfLockUtils.showPasswordDialog(activity, flag, absolutePath);
                return;
            default:
                // Handles action 3: closes the given popup, logs the click, stores isLinearLayout
                // as true and has the fragment rebuild its list layouts.
                PopupWindow popupWindow2 = (PopupWindow) this.first;
                Activity activity2 = (Activity) this.second;
                MainFragment mainFragment = (MainFragment) this.third;
                popupWindow2.dismiss();
                // The activity is cast to MainActivity but held as FileScanActivity, which
                // compiles only because MainActivity extends it.
                FileScanActivity mainActivity = (MainActivity) activity2;
                mainActivity.postAnalytic("click_grid_item");
                VtkPreferences pref = mainActivity.getPref();
                pref.putBoolean("isLinearLayout", true);
                mainFragment.resetRecyclerLayouts();
                return;
        }
    }
}
