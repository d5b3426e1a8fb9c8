/*
 * Completion step of a split, run as a two-argument suspend block that never suspends. In order,
 * it logs pdf_split, clears the page-number list, scans the output file, shows a success toast,
 * dismisses the shared progress dialog while the activity is still alive, and reports success to
 * resultCallback. The output path is read from fileNameRef when the block runs, so the Ref must
 * hold a path by then.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.alvoTia.activities.MainActivity;
import com.artifex.mupdfdemo.CustomToastFactory;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(
   c = "com.alvoTia.utils.SplitPDFKt$split$3$1",
   f = "SplitPDF.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SplitPdfContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // The element is read as a String path. If it is null, new File throws NullPointerException
   // before the toast or callback runs.
   public final Ref.ObjectRef<String> fileNameRef;
   public final Function2<Boolean, String, Unit> resultCallback;
   public final Activity activity;
   // Cleared in place, so the caller's list is emptied as well.
   public final ArrayList<Integer> pageNumbers;

   public SplitPdfContinuation(Activity activity, ArrayList<Integer> pageNumbers, Ref.ObjectRef<String> fileNameRef, Function2<? super Boolean, ? super String, Unit> resultCallback, Continuation<? super SplitPdfContinuation> completion) {
      // Arity 2 matches Function2. invoke receives a scope and a completion, and the scope is not
      // used.
      super(2, (Continuation) completion);
      this.activity = activity;
      this.pageNumbers = pageNumbers;
      this.fileNameRef = fileNameRef;
      this.resultCallback = (Function2<Boolean, String, Unit>) resultCallback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) (new SplitPdfContinuation(this.activity, this.pageNumbers, this.fileNameRef, this.resultCallback, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SplitPdfContinuation) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ((MainActivity) this.activity).postAnalytic("pdf_split");
      this.pageNumbers.clear();
      // The file scanned is the one at the path in fileNameRef, the same path later passed to the
      // callback.
      AppUtilsKt.scanFile(this.activity, new File((String) this.fileNameRef.element));
      Activity activity = this.activity;
      String message = ResourceStrings.resolveString(activity, R.string.pdfSuccessfullySplit,
            "getString(R.string.pdfSuccessfullySplit)", activity, "<this>", "message");
      // On API 31 and above a plain short toast is shown. Below that, a long toast uses the custom
      // layout.
      if (Build.VERSION.SDK_INT < 31) {
         // custom toast layout on older Android versions
         Toast toast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
         LayoutInflater inflater = LayoutInflater.from(activity);
         View toastView = toast.getView();
         ViewParent parent;
         // getView can return null, in which case the layout is inflated without a parent.
         if (toastView == null) {
            parent = null;
         } else {
            parent = toastView.getParent();
         }
         ((TextView) CustomToastFactory.inflateToastView(inflater, R.layout.view_custom_toast,
               parent instanceof ViewGroup ? (ViewGroup) parent : null, toast, R.id.toastText)).setText(message);
         toast.show();
      } else {
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }

      try {
         // Skips dismissal when the activity is finishing or destroyed. An
         // IllegalArgumentException from dismiss is swallowed, while any other exception
         // propagates and skips the callback.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            ProgressDialog progressDialog = ProgressHolderSplit.progressDialog;
            // The static dialog may never have been set, so a null value is skipped.
            if (progressDialog != null) {
               progressDialog.dismiss();
            }
         }
      } catch (IllegalArgumentException ignored) {
      }

      Function2 callback = this.resultCallback;
      // This block reports only TRUE, and does so after the toast and the dismissal attempt.
      callback.invoke(Boolean.TRUE, this.fileNameRef.element);
      return Unit.INSTANCE;
   }
}
