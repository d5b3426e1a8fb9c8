/*
 * Two-argument callback for a file row's menu. Given the tapped FileItem and its anchor view, it
 * closes any popup held in PopWindowUtils' static popupWindow field. It then asks PopWindowUtils
 * to show an option menu for that item, anchored on the view and labelled with the delete string
 * resource.
 */
package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.models.FileItem;
import app.pdf.util.PopWindowUtils;
import com.alvoTia.ui.MainFragment;

public final class DeleteFileAction extends Lambda<Unit> implements Function2<FileItem, View, Unit> {
    public final /* synthetic */ FilesFragment fileFragment;

    public DeleteFileAction(FilesFragment filesFragment) {
        super(2);
        this.fileFragment = filesFragment;
    }

    @Override
    public Unit invoke(FileItem o, View o1) {
        FileItem fileItem = (FileItem) o;
        View view = (View) o1;
        Intrinsics.checkNotNullParameter(fileItem, "model");
        Intrinsics.checkNotNullParameter(view, "view");
        PopWindowUtils popWindowUtils = PopWindowUtils.INSTANCE;
        PopupWindow popupWindow = PopWindowUtils.popupWindow;
        // A null field means no popup is held, so there is nothing to close before the new menu is
        // shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        MainFragment mainFragment = this.fileFragment.getMainFragment();
        // Throws a NullPointerException when the fragment has no MainFragment, so the menu is
        // never shown without its host.
        Intrinsics.checkNotNull(mainFragment);
        FragmentActivity activity = this.fileFragment.requireActivity();
        FilesFragment filesFragment = this.fileFragment;
        String string = filesFragment.getResources().getString(com.pdfviewer.pdfreader.eagle.apps.R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete)");
        popWindowUtils.showOptionMenu(mainFragment, activity, view, filesFragment, fileItem, string);
        return Unit.INSTANCE;
    }
}
