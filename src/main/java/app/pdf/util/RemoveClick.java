/*
 * Popup menu callback for removing the selected recent PDFs. It logs a remove_pdfs event, launches
 * RemoveRecentTask in a new scope on the IO dispatcher, and then closes the popup. The deletion
 * runs off the main thread, and the popup closes right after the launch without waiting for it.
 * The context must be a MainActivity for the analytics cast.
 */
package app.pdf.util;

import android.content.Context;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import app.pdf.data.PdfDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class RemoveClick extends Lambda implements Function0 {
    public final Context context;
    public final MainFragment fragment;
    public final PopupWindow window;
    public final PdfDao recentList;

    public RemoveClick(Context context, PopupWindow popupWindow, MainFragment mainFragment, PdfDao pdfDao) {
        super(0);
        this.context = context;
        this.window = popupWindow;
        this.fragment = mainFragment;
        this.recentList = pdfDao;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((MainActivity) this.context).postAnalytic("remove_pdfs");
        // The fragment, DAO and context are passed to RemoveRecentTask, which deletes through the
        // DAO and then launches its own main-thread finish step.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(new RemoveRecentTask(this.fragment, this.recentList, this.context, null), null));
        // Dismissal follows the launch, so the popup can be gone while deletion is still running.
        this.window.dismiss();
        return Unit.INSTANCE;
    }
}
