/*
 * Applies the choice from the sort dialog: it saves the option, closes the dialog after a short
 * delay, re-sorts the files through SortApplyCoroutine and reloads bookmarks on a background
 * scope.
 */
package app.files;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SortingAppliedAction extends Lambda implements Function0 {

    public final AlertDialog dialog;

    public final MainFragment fragment;

    /**
     * A shared mutable holder, so invoke reads the option selected last rather than the one at
     * construction.
     */
    public final Ref.IntRef sortOption;

    public SortingAppliedAction(MainFragment mainFragment, Ref.IntRef sortOption, AlertDialog alertDialog) {
        super(0);
        this.fragment = mainFragment;
        this.sortOption = sortOption;
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke() {
        // Saved before either coroutine is launched.
        this.fragment.getPref().putInt("sortingBy", this.sortOption.element);
        // Dismissal is posted 300 ms later on the main looper instead of happening now.
        new Handler(Looper.getMainLooper()).postDelayed(this.dialog::dismiss, 300L);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SortApplyCoroutine(this.fragment, (Continuation) null));
        StarredFragment bookmarkFragment = this.fragment.bookmarkFragment;
        if (bookmarkFragment != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkLoadAction(bookmarkFragment, (Continuation) null));
            ((MainActivity) this.fragment.requireActivity()).postAnalytic("sorting_applied");
            return Unit.INSTANCE;
        }
        // A null bookmarkFragment throws here, after the option is saved, the dismissal posted and
        // the sort launched, and without the analytics event.
        Intrinsics.throwUninitializedPropertyAccessException("bookmarkFragment");
        throw null;
    }
}
