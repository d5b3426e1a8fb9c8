/*
 * Menu action for removal. It logs an analytics event, shows the shared loading dialog with the
 * removing message, hands the fragment, item and context to RemoveStarredCoroutine on an
 * IO-dispatcher scope, and closes the popup.
 */
package app.pdf.util;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.pdf.data.PdfDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RemoveAction extends Lambda implements Function0 {
    public final Context context;
    public final PopupWindow popupWindow;
    public final MainFragment fragment;
    public final PdfDao item;

    public RemoveAction(Context context, PopupWindow popupWindow, MainFragment fragment, PdfDao item) {
        super(0);
        this.context = context;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ((MainActivity) context).postAnalytic("remove_pdfs");
        // This action only opens the loading dialog; it stays up until
        // LoadingDialogs.dismissLoading or a later showLoading closes it.
        LoadingDialogs.showLoading((Activity) context, context.getString(R.string.removing));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(new RemoveStarredCoroutine(fragment, item, context, null), null));
        // The popup closes at once, without waiting for the background work.
        popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
