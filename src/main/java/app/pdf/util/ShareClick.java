/*
 * Popup menu callback for sharing the selected recent PDFs. It logs a share_pdfs event, launches
 * ShareFilesTask on the IO dispatcher with the given file list, and then closes the popup. The
 * list is filled and shared by that task and its finish step, so the instance passed here is the
 * one that ends up shared. The context must be a MainActivity.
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ShareClick extends Lambda implements Function0 {
    public final Context context;
    public final ArrayList<File> files;
    public final MainFragment fragment;
    public final PopupWindow window;

    public ShareClick(Context context, PopupWindow popupWindow, MainFragment mainFragment, ArrayList<File> arrayList) {
        super(0);
        this.context = context;
        this.window = popupWindow;
        this.fragment = mainFragment;
        this.files = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((MainActivity) this.context).postAnalytic("share_pdfs");
        // Collecting the paths runs off the main thread; the fragment, list and context are handed
        // to ShareFilesTask in that order.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(new ShareFilesTask(this.fragment, this.files, this.context, null), null));
        // The popup closes right after the launch, without waiting for the share to start.
        this.window.dismiss();
        return Unit.INSTANCE;
    }
}
