/*
 * Popup action that records a "delete_pdfs" analytic and shows MainActivity's delete dialog for
 * the fragment's items, passing a DeleteSelectedAction as its callback, then closes the popup.
 */
package app.pdf.util;

import android.content.Context;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

public final class DeletePdfsAction extends Lambda implements Function0 {
    public final Context context;
    public final MainFragment fragment;
    public final PopupWindow popup;
    public final ArrayList<File> files;

    @Override
    public Object invoke() {
        ((MainActivity) this.context).postAnalytic("delete_pdfs");
        // The context must be a MainActivity; any other Context fails with ClassCastException
        // before the popup is closed.
        MainActivity mainActivity = (MainActivity) this.context;
        // The callback shares this fragment and file list, so it acts on whatever selection the
        // fragment holds when it runs.
        mainActivity.showDeleteDialog(this.context, this.fragment.getFileItems(), new DeleteSelectedAction(this.context, this.fragment, this.files));
        this.popup.dismiss();
        return Unit.INSTANCE;
    }

    public DeletePdfsAction(Context context, MainFragment fragment, PopupWindow popup, ArrayList<File> arrayList) {
        super(0);
        this.context = context;
        this.fragment = fragment;
        this.popup = popup;
        this.files = arrayList;
    }

}
