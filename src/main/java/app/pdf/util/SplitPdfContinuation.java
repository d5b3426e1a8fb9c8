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
import com.pdfviewer.pdfreader.eagle.apps.R;

import ca.Unit;
import ea.Continuation;
import ga.DebugMetadata;
import ga.SuspendLambda;
import la.Function2;
import ma.i_2;
import ads.core.ig2;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(
   c = "com.alvoTia.utils.SplitPDFKt$split$3$1",
   f = "SplitPDF.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SplitPdfContinuation extends SuspendLambda implements Function2 {
   public final i_2<String> fileNameRef;
   public final Function2<Boolean, String, Unit> resultCallback;
   public final Activity activity;
   public final ArrayList<Integer> pageNumbers;

   public SplitPdfContinuation(Activity activity, ArrayList<Integer> pageNumbers, i_2<String> fileNameRef, Function2<? super Boolean, ? super String, Unit> resultCallback, Continuation<? super SplitPdfContinuation> completion) {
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
      return ((SplitPdfContinuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ig2.e(result);
      ((MainActivity) this.activity).postAnalytic("pdf_split");
      // Clearing the shared page list leaves the caller's list empty for the next split.
      this.pageNumbers.clear();
      // The referenced value must already hold the output path, because it is read here and again
      // for the callback.
      AppUtilsKt.scanFile(this.activity, new File((String) this.fileNameRef.b));
      Activity activity = this.activity;
      String message = ResourceStrings.getString(activity, R.string.pdfSuccessfullySplit,
            "getString(R.string.pdfSuccessfullySplit)", activity, "<this>", "message");
      // Below API 31 a custom toast layout is inflated into the toast; from 31 on a plain text
      // toast is shown instead.
      if (Build.VERSION.SDK_INT < 31) {
         // custom toast layout on older Android versions
         Toast toast = Toast.makeText(activity, "", 1);
         LayoutInflater inflater = LayoutInflater.from(activity);
         View toastView = toast.getView();
         ViewParent parent;
         if (toastView == null) {
            parent = null;
         } else {
            parent = toastView.getParent();
         }
         ((TextView) com.artifex.mupdfdemo.g_2.a(inflater, R.layout.view_custom_toast,
               parent instanceof ViewGroup ? (ViewGroup) parent : null, toast, R.id.toastText)).setText(message);
         toast.show();
      } else {
         Toast.makeText(activity, message, 0).show();
      }

      try {
         // The dialog is dismissed only while the activity is alive. An IllegalArgumentException
         // thrown during dismissal is ignored, so the callback still runs.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            ProgressDialog progressDialog = ProgressHolderSplit.progressDialog;
            if (progressDialog != null) {
               progressDialog.dismiss();
            }
         }
      } catch (IllegalArgumentException ignored) {
      }

      Function2 callback = this.resultCallback;
      // Always reports success, with the path that was scanned above.
      callback.invoke(Boolean.TRUE, this.fileNameRef.b);
      return Unit.INSTANCE;
   }
}
