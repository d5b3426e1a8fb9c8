/*
 * Removes the fragment's selected file items from the static lists in FileScanActivity and from
 * the tab adapters' item lists. It then clears the selection, refreshes the toolbar and, at least
 * a second later on the main thread, runs a DelayedFilesRunnable with the stored files. Which
 * lists change depends on the pager page: page 0 touches all six category lists and adapters,
 * while any other page touches only the all-files list and adapter plus the current page's
 * adapter. Nothing happens when MainActivity has no file adapter.
 */
package app.pdf.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adapters.FileListState;
import app.docview.FileScanActivity;
import app.models.FileItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import tasks.DelayedFilesRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteSelectedAction extends Lambda implements Function0 {
    public final Context context;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    @Override
    public Object invoke() {
        // The activity's adapter leads to the host that owns every per-category adapter, so
        // without it the method only returns Unit.
        if ((((MainActivity) this.context).getAdapterFile() != null ? 1 : 0) != 0) {
            FileListState adapterFile = ((MainActivity) this.context).getAdapterFile();
            ArrayList<FileItem> selectedList = this.fragment.getFileItems();
            // getFileItems must not return null here; a null selection throws before any list is
            // changed.
            Intrinsics.checkNotNull(selectedList);
            Intrinsics.checkNotNullParameter(selectedList, "selectedList");

            // The first tab shows every category, so the deleted items leave all lists
            if (adapterFile.host.getBinding().viewPager.getCurrentItem() == 0) {
                Objects.requireNonNull(FileScanActivity.Companion);
                // Each removeAll gets a set built from the selection, so matches rely on
                // FileItem's equals and hashCode, and items missing from a list are skipped.
                // Example: a selection of {a, b} applied to pdfList [a, c] leaves [c].
                FileScanActivity.filesList.removeAll(CollectionsKt.toSet(selectedList));
                FileScanActivity.pdfList.removeAll(CollectionsKt.toSet(selectedList));
                FileScanActivity.wordList.removeAll(CollectionsKt.toSet(selectedList));
                FileScanActivity.excelList.removeAll(CollectionsKt.toSet(selectedList));
                FileScanActivity.pptList.removeAll(CollectionsKt.toSet(selectedList));
                FileScanActivity.textList.removeAll(CollectionsKt.toSet(selectedList));
                FileListState adapterFileShowAllFile = adapterFile.host.getFilesAdapter();
                // An adapter that is not created yet, or that has no items list, is skipped rather
                // than failing.
                if (adapterFileShowAllFile != null) {
                    ArrayList<FileItem> fillData = adapterFileShowAllFile.items;
                    if (fillData != null) {
                    fillData.removeAll(CollectionsKt.toSet(selectedList));}
                }
                FileListState adapterFilePdf = adapterFile.host.getPdfAdapter();
                if (adapterFilePdf != null) {
                    ArrayList<FileItem> fillData2 = adapterFilePdf.items;
                    if (fillData2 != null) {
                    fillData2.removeAll(CollectionsKt.toSet(selectedList));}
                }
                FileListState adapterFileDoc = adapterFile.host.getWordAdapter();
                if (adapterFileDoc != null) {
                    ArrayList<FileItem> fillData3 = adapterFileDoc.items;
                    if (fillData3 != null) {
                    fillData3.removeAll(CollectionsKt.toSet(selectedList));}
                }
                FileListState adapterFileExcel = adapterFile.host.getExcelAdapter();
                if (adapterFileExcel != null) {
                    ArrayList<FileItem> fillData4 = adapterFileExcel.items;
                    if (fillData4 != null) {
                    fillData4.removeAll(CollectionsKt.toSet(selectedList));}
                }
                FileListState adapterFilePPT = adapterFile.host.getPptAdapter();
                if (adapterFilePPT != null) {
                    ArrayList<FileItem> fillData5 = adapterFilePPT.items;
                    if (fillData5 != null) {
                    fillData5.removeAll(CollectionsKt.toSet(selectedList));}
                }
                FileListState adapterFileTXT = adapterFile.host.getTextAdapter();
                if (adapterFileTXT != null) {
                    ArrayList<FileItem> fillData6 = adapterFileTXT.items;
                    if (fillData6 != null) {
                    fillData6.removeAll(CollectionsKt.toSet(selectedList));}
                }

                MainFragment V0 = adapterFile.host.getMainFragment();
                if (V0 != null) {
                    MainFragment.Companion.updateToolbar(V0, false, true, false);
                }
            } else {
                Objects.requireNonNull(FileScanActivity.Companion);
                // On a category page the items still have to leave the all-files list, since it
                // holds every category; the other category lists are left as they are.
                FileScanActivity.filesList.removeAll(CollectionsKt.toSet(selectedList));
                FileListState adapterFileShowAllFile2 = adapterFile.host.getFilesAdapter();
                if (adapterFileShowAllFile2 != null) {
                    ArrayList<FileItem> fillData7 = adapterFileShowAllFile2.items;
                    if (fillData7 != null) {
                    fillData7.removeAll(CollectionsKt.toSet(selectedList));}
                }
                // The current page's adapter is the only category adapter updated in this branch.
                FileListState adapterFileOther2 = adapterFile.host.getCurrentAdapter();
                if (adapterFileOther2 != null) {
                    ArrayList<FileItem> fillData8 = adapterFileOther2.items;
                    if (fillData8 != null) {
                    fillData8.removeAll(CollectionsKt.toSet(selectedList));}
                }
                MainFragment V02 = adapterFile.host.getMainFragment();
                if (V02 != null) {
                    MainFragment.Companion.updateToolbar(V02, false, true, false);
                }
            }
            // The clear has to come after every removeAll, because each set is built from this
            // list; clearing first would remove nothing. This is the fragment's own list, so the
            // fragment's selection is emptied too.
            selectedList.clear();
            MainFragment V03 = adapterFile.host.getMainFragment();
            if (V03 != null) {
                MainFragment.Companion.updateToolbar(V03, false, true, false);
            }
            ArrayList<File> arrayList = this.files;
            // Posting to the main looper runs the runnable on the main thread at least 1000 ms
            // later, with the stored files list rather than the removed items.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedFilesRunnable(arrayList, this.fragment), 1000);
        }
        return Unit.INSTANCE;
    }

    public DeleteSelectedAction(Context context, MainFragment fragment, ArrayList<File> arrayList) {
        super(0);
        this.context = context;
        this.fragment = fragment;
        this.files = arrayList;
    }

}
