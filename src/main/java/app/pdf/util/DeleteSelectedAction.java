package app.pdf.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.DeletedFilesRunnable;
import app.adapters.FileListState;
import app.docview.FileScanActivity;
import app.models.FileItem;
import checks.NullChecks;
import collections.SetConversions;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Runs after the user confirms deletion: removes the selected items from every list that shows
 * them, leaves selection mode and schedules the file work.
 */
public final class DeleteSelectedAction extends Lambda implements Function0 {
    public final Context context;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    @Override
    public Object invoke() {
        // Does nothing when the activity has no file adapter yet.
        if ((((MainActivity) this.context).adapterFile != null ? 1 : 0) != 0) {
            FileListState adapterFile = ((MainActivity) this.context).getAdapterFile();
            ArrayList<FileItem> selectedList = this.fragment.getSelectedList();
            NullChecks.checkNotNull(selectedList);
            NullChecks.checkParameter(selectedList, "selectedList");

            // The first tab shows every category, so the deleted items leave all lists
            if (adapterFile.host.getBinding().viewPager.getCurrentItem() == 0) {
                Objects.requireNonNull(FileScanActivity.Companion);
                // Each removeAll uses a set built from the selection, so membership checks are
                // cheap on long lists.
                FileScanActivity.filesList.removeAll(SetConversions.toSet(selectedList));
                FileScanActivity.pdfList.removeAll(SetConversions.toSet(selectedList));
                FileScanActivity.wordList.removeAll(SetConversions.toSet(selectedList));
                FileScanActivity.excelList.removeAll(SetConversions.toSet(selectedList));
                FileScanActivity.pptList.removeAll(SetConversions.toSet(selectedList));
                FileScanActivity.textList.removeAll(SetConversions.toSet(selectedList));
                FileListState adapterFileShowAllFile = adapterFile.host.adapterFileShowAllFile;
                if (adapterFileShowAllFile != null) {
                    ArrayList<FileItem> fillData = adapterFileShowAllFile.items;
                    if (fillData != null) {
                    fillData.removeAll(SetConversions.toSet(selectedList));}
                }
                FileListState adapterFilePdf = adapterFile.host.adapterFilePdf;
                if (adapterFilePdf != null) {
                    ArrayList<FileItem> fillData2 = adapterFilePdf.items;
                    if (fillData2 != null) {
                    fillData2.removeAll(SetConversions.toSet(selectedList));}
                }
                FileListState adapterFileDoc = adapterFile.host.adapterFileDoc;
                if (adapterFileDoc != null) {
                    ArrayList<FileItem> fillData3 = adapterFileDoc.items;
                    if (fillData3 != null) {
                    fillData3.removeAll(SetConversions.toSet(selectedList));}
                }
                FileListState adapterFileExcel = adapterFile.host.adapterFileExcel;
                if (adapterFileExcel != null) {
                    ArrayList<FileItem> fillData4 = adapterFileExcel.items;
                    if (fillData4 != null) {
                    fillData4.removeAll(SetConversions.toSet(selectedList));}
                }
                FileListState adapterFilePPT = adapterFile.host.adapterFilePPT;
                if (adapterFilePPT != null) {
                    ArrayList<FileItem> fillData5 = adapterFilePPT.items;
                    if (fillData5 != null) {
                    fillData5.removeAll(SetConversions.toSet(selectedList));}
                }
                FileListState adapterFileTXT = adapterFile.host.adapterFileTXT;
                if (adapterFileTXT != null) {
                    ArrayList<FileItem> fillData6 = adapterFileTXT.items;
                    if (fillData6 != null) {
                    fillData6.removeAll(SetConversions.toSet(selectedList));}
                }

                MainFragment V0 = adapterFile.host.getMainFragment();
                if (V0 != null) {
                    // The second flag is true only here, after all category lists changed.
                    MainFragment.updateFileLists(V0, false, true,  false, 4);
                }
            } else {
                Objects.requireNonNull(FileScanActivity.Companion);
                FileScanActivity.filesList.removeAll(SetConversions.toSet(selectedList));
                FileListState adapterFileShowAllFile2 = adapterFile.host.adapterFileShowAllFile;
                if (adapterFileShowAllFile2 != null) {
                    ArrayList<FileItem> fillData7 = adapterFileShowAllFile2.items;
                    if (fillData7 != null) {
                    fillData7.removeAll(SetConversions.toSet(selectedList));}
                }
                FileListState adapterFileOther2 = adapterFile.host.getCurrentTabAdapter();
                if (adapterFileOther2 != null) {
                    ArrayList<FileItem> fillData8 = adapterFileOther2.items;
                    if (fillData8 != null) {
                    fillData8.removeAll(SetConversions.toSet(selectedList));}
                }
                MainFragment V02 = adapterFile.host.getMainFragment();
                if (V02 != null) {
                    MainFragment.updateFileLists(V02, false, false, false, 6);
                }
            }
            // Cleared only after every removeAll, since each one reads the selection.
            selectedList.clear();
            MainFragment V03 = adapterFile.host.getMainFragment();
            if (V03 != null) {
                V03.exitSelectionMode();
            }
            ArrayList<File> arrayList = this.files;
            // The file work starts one second later on the main looper, after the lists and
            // selection mode are updated.
            new Handler(Looper.getMainLooper()).postDelayed(new DeletedFilesRunnable(arrayList), 1000);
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
