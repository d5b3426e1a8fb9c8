/*
 * Starts a re-sort of the file lists once the sort dialog is applied: it shows a loading dialog on
 * the files fragment and launches SortFileListsCoroutine on the default dispatcher.
 * SortingAppliedAction launches it on the main fragment's lifecycle scope, and it has no
 * suspension point, so its body runs to completion in one step.
 */
package app.files;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.pdf.util.LoadingDialogs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.alvoTia.ui.MainFragment$showSortingDialog$2$2", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class SortApplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainFragment fragment;

    public SortApplyCoroutine(MainFragment mainFragment, Continuation<? super SortApplyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainFragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body immediately.
        return new SortApplyCoroutine(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SortApplyCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // fileFragment is read when the body runs, not when the coroutine was created.
        FilesFragment filesFragment = this.fragment.fileFragment;
        if (filesFragment != null) {
            // The dialog is shown on the calling thread before the background sort starts.
            LoadingDialogs.showLoading(filesFragment.requireActivity(), filesFragment.getString(R.string.sortingPleaseWait));
            // The new scope is not tied to the fragment's lifecycle, so the sort keeps running
            // after the fragment goes away. SortFileListsCoroutine is what closes the loading dialog,
            // since nothing here closes it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SortFileListsCoroutine(filesFragment, (Continuation) null));
            return Unit.INSTANCE;
        }
        // A null fileFragment throws UninitializedPropertyAccessException before any dialog is
        // shown.
        Intrinsics.throwUninitializedPropertyAccessException("fileFragment");
        throw null;
    }
}
