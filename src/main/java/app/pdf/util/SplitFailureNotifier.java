/*
 * Coroutine step that handles a failed PDF split. It empties the caller's result list, closes the
 * split progress dialog held in ProgressHolderSplit and records a "pdf_not_split" analytic. It
 * then shows a toast and reports failure to the callback with false and an empty string. A
 * BadPasswordException gets the wrong-password message; any other error, including a null one,
 * gets the generic message.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.artifex.mupdfdemo.CustomToastFactory;
import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.ArrayList;

@DebugMetadata(c = "com.alvoTia.utils.SplitPDFKt$split$4$1", f = "SplitPDF.kt", l = {}, m = "invokeSuspend")
public final class SplitFailureNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<Integer> resultList;
    public final Activity activity;
    public final Throwable error;
    public final Function2<Boolean, String, Unit> callback;


    @Override
    public Object invoke(Object p1, Object p2) {
        // Only the second argument is used, as the continuation; the first is ignored, and the
        // body runs at once with Unit.
        Continuation continuation = (Continuation) p2;
        SplitFailureNotifier create = new SplitFailureNotifier(resultList, activity, error, callback, continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);

        // Clearing the shared list drops any partial results before the callback hears of the
        // failure.
        resultList.clear();
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // The dialog is dismissed only while the activity is alive. An
            // IllegalArgumentException from dismiss is swallowed so the message and callback still
            // happen; other exceptions propagate.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialog progressDialog = ProgressHolderSplit.progressDialog;
                if (progressDialog != null) {
                    Intrinsics.checkNotNull(progressDialog);
                    progressDialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e2) {
        }
        ((MainActivity) this.activity).postAnalytic("pdf_not_split");
        if (this.error instanceof BadPasswordException) {
            Activity activity2 = this.activity;
            final String message = ResourceStrings.resolveString(activity2, R.string.wrongPassword, "getString(R.string.wrongPassword)", activity2, "<this>", "message");

            // From API 31 a plain short toast is used; below it the toast gets the custom layout
            // with a long duration, and the same choice is made in the other branch.
            if (Build.VERSION.SDK_INT >= 31) {
                Toast.makeText(activity2, message, Toast.LENGTH_SHORT).show();
            } else {
                final Toast toast = Toast.makeText(activity2, "", Toast.LENGTH_LONG);
                // The default toast view's parent is passed as the inflation parent when it is a
                // ViewGroup; otherwise null is passed.
                View findViewById = CustomToastFactory.inflateToastView(LayoutInflater.from(activity2), R.layout.view_custom_toast, toast.getView() == null ? null : toast.getView().getParent() instanceof ViewGroup ? (ViewGroup) toast.getView().getParent() : null, toast, R.id.toastText);


                // The returned view is cast to TextView, so the layout's toastText view must be
                // one.
                final TextView tv = (TextView) findViewById;
                tv.setText(message);
                toast.show();
            }
        } else {
            Activity activity3 = this.activity;
            final String message2 = ResourceStrings.resolveString(activity3, R.string.someThingWentWrong, "getString(R.string.someThingWentWrong)", activity3, "<this>", "message");
            if (Build.VERSION.SDK_INT >= 31) {
                Toast.makeText(activity3, message2, Toast.LENGTH_SHORT).show();
            } else {
                final Toast toast = Toast.makeText(activity3, "", Toast.LENGTH_LONG);
                View findViewById = CustomToastFactory.inflateToastView(LayoutInflater.from(activity3), R.layout.view_custom_toast, toast.getView() == null ? null : toast.getView().getParent() instanceof ViewGroup ? (ViewGroup) toast.getView().getParent() : null, toast, R.id.toastText);
                final TextView tv = (TextView) findViewById;
                tv.setText(message2);
                toast.show();
            }
        }
        // The callback runs last in either error case, after the dialog and toast are handled,
        // with false and an empty string.
        this.callback.invoke(Boolean.FALSE, "");
        return Unit.INSTANCE;
    }

    public SplitFailureNotifier(ArrayList<Integer> arrayList, Activity activity, Throwable th,
    Function2<? super Boolean, ? super String, Unit> function2, Continuation<? super SplitFailureNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.resultList = arrayList;
        this.activity = activity;
        this.error = th;
        this.callback = (Function2<Boolean, String, Unit>) function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same fields; the first argument is dropped.
        return (Continuation<Unit>) (Continuation) new SplitFailureNotifier(this.resultList, this.activity, this.error, this.callback, (Continuation) continuation);
    }

}
