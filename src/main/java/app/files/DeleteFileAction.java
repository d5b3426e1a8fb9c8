package app.files;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.models.FileItem;
import app.pdf.util.PopWindowUtils;
import com.alvoTia.ui.MainFragment;

/**
 * Dismisses any open popup, then shows the option menu for the given file, anchored to the tapped
 * view.
 */
public final class DeleteFileAction extends ma.f_2 implements la.p_2 {
    public final /* synthetic */ FilesFragment fileFragment;

    public DeleteFileAction(FilesFragment filesFragment) {
        super(2);
        this.fileFragment = filesFragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        FileItem fileItem = (FileItem) o;
        View view = (View) o1;
        v2.w_2.g(fileItem, "model");
        v2.w_2.g(view, "view");
        PopWindowUtils popWindowUtils = PopWindowUtils.instance;
        PopupWindow popupWindow = PopWindowUtils.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        MainFragment mainFragment = this.fileFragment.getMainFragment();
        v2.w_2.e(mainFragment);
        FragmentActivity activity = this.fileFragment.p0();
        FilesFragment filesFragment = this.fileFragment;
        String string = filesFragment.D().getString(com.pdfviewer.pdfreader.eagle.apps.R.string.delete);
        v2.w_2.f(string, "resources.getString(R.string.delete)");
        popWindowUtils.showOptionMenu(mainFragment, activity, view, filesFragment, fileItem, string);
        return ca.k_2.a;
    }
}
