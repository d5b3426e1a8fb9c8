/*
 * Menu action for sharing the selected PDFs. It logs an analytics event, starts
 * CollectFilesCoroutine on an IO-dispatcher scope with the fragment, the files list and the
 * context, and closes the popup. Unlike the merge and remove actions, it shows no dialog while the
 * files are gathered.
 */
package app.pdf.util;

import android.content.Context;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ShareAction extends Lambda implements Function0 {
    public final Context context;
    public final PopupWindow popupWindow;
    public final MainFragment fragment;
    public final ArrayList<File> files;

    public ShareAction(Context context, PopupWindow popupWindow, MainFragment fragment, ArrayList<File> files) {
        super(0);
        this.context = context;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public Object invoke() {
        ((MainActivity) context).postAnalytic("share_pdfs");
        // The popup is dismissed right after the launch, without waiting for the background work
        // to finish.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(new CollectFilesCoroutine(fragment, files, context, null), null));
        popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
