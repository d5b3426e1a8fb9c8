/*
 * Click handler for a split option. It first dismisses the shared popup, then branches on the page
 * count of the MuPDFCore held in the Ref. For more than one page, it either shows a non-cancelable
 * password dialog whose unlock button runs UnlockPdfAction with a PathSelectionHandler callback,
 * or opens SplitDialogs.makeSplittingDialog directly with the file path and page count. For one
 * page or fewer, it only shows a toast.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.CustomToastFactory;
import com.artifex.mupdfdemo.MuPDFCore;
import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import androidx.fragment.app.Fragment;
import app.models.FileItem;
import app.databinding.PasswordDialogBinding;
import kotlin.jvm.internal.Ref;

public final class SplitPdfClickListener implements View.OnClickListener {
   /**
    * The Ref is read through element on each click, so the core stored there at click time is the
    * one used. A null element throws NullPointerException at countPages.
    */
   public final Ref.ObjectRef<MuPDFCore> $pdfCore;
   public final Activity $context;
   public final FileItem $modelPDF;
   public final Fragment $fragment;

   public SplitPdfClickListener(Ref.ObjectRef<MuPDFCore> pdfCore, Activity context, FileItem modelPDF, Fragment fragment) {
      this.$pdfCore = pdfCore;
      this.$context = context;
      this.$modelPDF = modelPDF;
      this.$fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Ref.ObjectRef<MuPDFCore> pdfCore = this.$pdfCore;
      Activity context = this.$context;
      FileItem modelPDF = this.$modelPDF;
      Fragment fragment = this.$fragment;
      // Static popup shared through PopWindowUtils. It may already be null, hence the check.
      PopupWindow popupWindow = PopWindowUtils.popupWindow;
      if (popupWindow != null) {
         popupWindow.dismiss();
      }

      int countPages = ((MuPDFCore) pdfCore.element).countPages();
      // Only documents with at least two pages can be split. A count of 0 or 1 falls through to
      // the toast.
      if (countPages > 1) {
         if (((MuPDFCore) pdfCore.element).needsPassword()) {
            MuPDFCore core = (MuPDFCore) pdfCore.element;
            PathSelectionHandler callback = new PathSelectionHandler(fragment);
            // The activity must be a MainActivity, or this cast throws ClassCastException.
            MainActivity activity = (MainActivity) context;
            activity.postAnalytic("password_dialog_split");
            PasswordDialogBinding binding = PasswordDialogBinding.inflate(activity.getLayoutInflater());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(binding.getRoot());
            // Back presses and outside taps do not close the dialog. Only code such as the button
            // actions can dismiss it.
            dialogBuilder.setCancelable(false);
            binding.etPassword.setInputType(128);
            binding.etPassword.setTransformationMethod(new PasswordTransformationMethod());
            AlertDialog dialog = dialogBuilder.create();
            // The dialog is shown before the message text and keyboard are set up. This works
            // because the views come from the binding that the dialog already holds.
            dialog.show();
            binding.tvMessage.setText(context.getText(R.string.enterPasswordToSplitThisFile));
            AppUtilsKt.showKeyboard(binding.etPassword);
            // clicks are debounced by 400 ms
            View eyeView = binding.ivEye;
            eyeView.setOnClickListener(new DebouncedClickListener(400L, new PasswordToggleClick(binding)));
            View cancelView = binding.tvCancel;
            cancelView.setOnClickListener(new DebouncedClickListener(400L, new CancelDialogAction(dialog)));
            View unlockView = binding.tvUnlock;
            // Unlocking, and anything that follows it, is left to UnlockPdfAction, which receives
            // the core, the dialog and the path callback built above.
            unlockView.setOnClickListener(new DebouncedClickListener(400L, new UnlockPdfAction(binding, context, core, dialog, callback)));
         } else {
            String absolutePath = modelPDF.file.getAbsolutePath();
            // Queries countPages again rather than reusing the earlier value, and passes null as
            // the fourth argument.
            SplitDialogs.makeSplittingDialog(context, absolutePath, ((MuPDFCore) pdfCore.element).countPages(), (String) null, new PathSelectionRefresher(fragment));
         }
      } else {
         String message = ResourceStrings.resolveString(context, R.string.pdfHasOnePage,
               "context.getString(R.string.pdfHasOnePage)", context, "<this>", "message");
         // On API 31 and above the plain short toast is used. Below that, a long toast gets the
         // custom layout.
         if (Build.VERSION.SDK_INT < 31) {
            // custom toast layout on older Android versions
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            LayoutInflater inflater = LayoutInflater.from(context);
            View toastView = toast.getView();
            ViewParent parent;
            // getView can return null, in which case the layout is inflated with no parent.
            if (toastView == null) {
               parent = null;
            } else {
               parent = toastView.getParent();
            }
            ((TextView) CustomToastFactory.inflateToastView(inflater, R.layout.view_custom_toast,
                  parent instanceof ViewGroup ? (ViewGroup) parent : null, toast, R.id.toastText)).setText(message);
            toast.show();
         } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
         }
      }

   }
}
