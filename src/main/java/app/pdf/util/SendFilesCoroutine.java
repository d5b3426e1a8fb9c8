/*
 * Hands the file list to MainActivity.shareMultipleFiles and then calls
 * MainFragment.Companion.updateToolbar with three false flags. CollectFilesCoroutine launches it
 * on the main dispatcher. invoke and create each build a fresh copy with the same context, files
 * and fragment.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$4$1$2", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class SendFilesCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final ArrayList<File> files;
    public final MainFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The new copy's result is ignored and Unit is returned.
        SendFilesCoroutine coroutine = new SendFilesCoroutine(this.context, this.files, this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SendFilesCoroutine(Context context2, ArrayList<File> arrayList, MainFragment mainFragment, Continuation<? super SendFilesCoroutine> continuation) {
        // Arity 1: the lambda's only argument is its continuation.
        super(1, (Continuation) continuation);
        this.context = context2;
        this.files = arrayList;
        this.fragment = mainFragment;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendFilesCoroutine(this.context, this.files, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // context must be a MainActivity, or the cast below throws ClassCastException; the toolbar
        // update runs only after shareMultipleFiles returns.
        ResultKt.throwOnFailure(obj);
        ((MainActivity) this.context).shareMultipleFiles(this.files);
        MainFragment.Companion.updateToolbar(this.fragment, false, false, false);
        return Unit.INSTANCE;
    }
}
