package app.pdf.util;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.pdf.common.ListUtils;
import app.pdf.data.PdfDao;
import app.pdf.navigation.NavigationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * Remove menu action: shows a loading dialog, then removes the starred item on an IO coroutine.
 */
public final class RemoveAction extends Lambda implements Function0 {
    public final Context context;
    public final PopupWindow popupWindow;
    public final MainFragment fragment;
    public final PdfDao item;

    public RemoveAction(Context context, PopupWindow popupWindow, MainFragment fragment, PdfDao item) {
        this.context = context;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.item = item;
        super(0);
    }

    @Override
    public Object invoke() {
        ((MainActivity) context).postAnalytic("remove_pdfs");
        // The context must be a MainActivity, or the analytics cast fails first.
        LoadingDialogs.showLoading((Activity) context, context.getString(R.string.removing));
        // The loading dialog shown above stays up while this coroutine runs.
        NavigationHelper.launch(ListUtils.createScope(Dispatchers.IO), null, 0, new IoCoroutineBlock(new RemoveStarredCoroutine(fragment, item, context, null), null), 3, null);
        popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
