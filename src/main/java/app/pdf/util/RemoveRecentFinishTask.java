/*
 * Main-thread finish step of the removal flow. After RemoveRecentTask has issued its deletes, this
 * step refreshes the fragment's toolbar through MainFragment.Companion.updateToolbar and shows a
 * short toast with the removeRecent string. It holds only the fragment and the context, so nothing
 * about which items were deleted reaches it.
 */
package app.pdf.util;

import android.content.Context;
import android.widget.Toast;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$2$1$2", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class RemoveRecentFinishTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    public final MainFragment $fragment;

    // Parameters come as fragment, then context, which is the order RemoveRecentTask uses when
    // launching this step.
    public RemoveRecentFinishTask(MainFragment mainFragment, Context context, Continuation<? super RemoveRecentFinishTask> continuation) {
        super(1, (Continuation) continuation);
        this.$fragment = mainFragment;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a fresh copy's body synchronously with the given continuation and returns Unit.
        RemoveRecentFinishTask task = new RemoveRecentFinishTask(this.$fragment, this.$context, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Returns a new instance with the same fragment and context, bound to the supplied
        // continuation.
        return (Continuation<Unit>) (Continuation) new RemoveRecentFinishTask(this.$fragment, this.$context, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown, so neither the toolbar nor the toast is touched.
        ResultKt.throwOnFailure(obj);
        // The flags are false, true, false; ShareFilesFinishTask passes false, false, false, so
        // the middle flag is what differs after a removal.
        MainFragment.Companion.updateToolbar(this.$fragment, false, true, false);
        MainFragment.Companion.updateToolbar(this.$fragment, false, true, false);
        // Reading the string casts the context to MainActivity, so the context must be one; the
        // toast appears even when nothing was selected.
        Toast.makeText(this.$context, ((MainActivity) this.$context).getResources().getString(R.string.removeRecent), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
