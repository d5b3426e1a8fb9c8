/*
 * Main-thread finish step of the share flow. It asks MainActivity to share every file that
 * ShareFilesTask collected into the list, then resets the fragment's toolbar with all flags false.
 * The list is the same instance the background step filled, so it already holds each selected path
 * when this runs.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$1$1$2", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class ShareFilesFinishTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final MainFragment $fragment;
    public final ArrayList<File> $files;

    // Parameters come as context, files, fragment, which is the order ShareFilesTask uses when
    // launching this step.
    public ShareFilesFinishTask(Context context, ArrayList<File> arrayList, MainFragment mainFragment, Continuation<? super ShareFilesFinishTask> continuation) {
        super(1, (Continuation) continuation);
        this.$context = context;
        this.$files = arrayList;
        this.$fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a fresh copy's body synchronously with the given continuation and returns Unit.
        ShareFilesFinishTask task = new ShareFilesFinishTask(this.$context, this.$files, this.$fragment, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Returns a new instance that shares the same context, list and fragment, bound to the
        // supplied continuation.
        return (Continuation<Unit>) (Continuation) new ShareFilesFinishTask(this.$context, this.$files, this.$fragment, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown, so no share starts.
        ResultKt.throwOnFailure(obj);
        ((MainActivity) this.$context).shareMultipleFiles(this.$files);
        // The toolbar is reset after the share request; RemoveRecentFinishTask passes true as the
        // middle flag instead.
        MainFragment.Companion.updateToolbar(this.$fragment, false, false, false);
        return Unit.INSTANCE;
    }
}
