/*
 * Gathers the fragment's starred PDFs into a shared file list, then starts a main-thread coroutine
 * that shares them through SendFilesCoroutine. invoke builds a fresh copy bound to the given
 * continuation and runs its invokeSuspend at once, and create makes the same copy for the
 * coroutine runtime. The ArrayList is passed by reference to SendFilesCoroutine, so whatever this
 * step appends is exactly what gets shared.
 */
package app.pdf.util;

import android.content.Context;

import app.pdf.data.StarredPdf;
import com.alvoTia.ui.MainFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$4$1", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class CollectFilesCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MainFragment fragment;
    public final ArrayList<File> files;
    public final Context context;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A new instance per call keeps one run's state apart from another's; the result of
        // invokeSuspend is dropped and Unit is returned.
        CollectFilesCoroutine collectFilesCoroutine = new CollectFilesCoroutine(this.fragment, this.files, this.context, continuation);
        Unit unit = Unit.INSTANCE;
        collectFilesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        Iterable selectedItems = mainFragment.getStarredItems();
        // A null starred list adds nothing, but sharing is still launched with whatever the list
        // already held.
        if (selectedItems != null) {
            ArrayList<File> arrayList = this.files;

            Iterator it = selectedItems.iterator();
            while (it.hasNext()) {
                // Appends rather than replaces and does not filter duplicates, so two starred
                // entries with the same pdfPath give two File objects.
                arrayList.add(new File(((StarredPdf) it.next()).pdfPath));

            }
        }
        SendFilesCoroutine sendFilesCoroutine = new SendFilesCoroutine(this.context, this.files, this.fragment, null);

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Fire-and-forget on the main dispatcher, because sharing and the toolbar reset touch the
        // activity's UI; this method returns before sharing runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(sendFilesCoroutine, null));
        return Unit.INSTANCE;
    }

    public CollectFilesCoroutine(MainFragment mainFragment, ArrayList<File> arrayList, Context context, Continuation<? super CollectFilesCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = mainFragment;
        this.files = arrayList;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CollectFilesCoroutine(this.fragment, this.files, this.context, (Continuation) continuation);
    }
}
