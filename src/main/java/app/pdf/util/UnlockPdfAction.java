/*
 * Confirm handler of a password dialog for a locked PDF opened through MuPDFCore. With a non-blank
 * password of at least four characters it tries to authenticate. On success it closes the dialog
 * and opens the splitting dialog with the file name, page count and password, wrapping onResult in
 * PathCallbackAdapter. A wrong password sets an error on the field and posts ClearErrorRunnable
 * one second later; blank or too-short input shows a toast instead and leaves the dialog open.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.CustomToastFactory;
import com.artifex.mupdfdemo.MuPDFCore;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.databinding.PasswordDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UnlockPdfAction extends Lambda implements Function0 {
    public final PasswordDialogBinding passwordView;
    public final Activity activity;
    public final MuPDFCore core;
    public final AlertDialog dialog;
    /**
     * Callback taking a Boolean and a String; it reaches the splitting dialog only through
     * PathCallbackAdapter.
     */
    public final Function2<Boolean, String, Unit> onResult;

    public UnlockPdfAction(PasswordDialogBinding passwordDialogBinding, Activity activity, MuPDFCore mupdfcore, AlertDialog alertDialog, Function2<? super Boolean, ? super String, Unit> function2) {
        super(0);
        passwordView = passwordDialogBinding;
        this.activity = activity;
        core = mupdfcore;
        dialog = alertDialog;
        onResult = (Function2<Boolean, String, Unit>) function2;
    }

    @Override
    public Object invoke() {
        Intrinsics.checkNotNullExpressionValue(passwordView.etPassword.getText(), "view.etPassword.text");
        // Blankness is checked on the trimmed text, but length on the raw text, spaces included.
        // So " ab " (4 characters, trims to "ab") passes, while "abc" (3) falls to the
        // minimum-length branch.
        if ((StringsKt.trim(passwordView.etPassword.getText()).length() > 0) && passwordView.etPassword.getText().length() >= 4) {
            Activity activity = this.activity;
            EditText editText = passwordView.etPassword;
            Intrinsics.checkNotNullExpressionValue(editText, "view.etPassword");
            AppUtilsKt.hideKeyboard(activity, editText);
            // The untrimmed text is tried, so surrounding spaces count as part of the password.
            if (core.authenticatePassword(passwordView.etPassword.getText().toString())) {
                dialog.dismiss();
                Activity activity2 = activity;
                String fileName = core.getFileName();
                Intrinsics.checkNotNullExpressionValue(fileName, "core.fileName");
                // The password text is read again and handed on together with the core's file name
                // and page count.
                SplitDialogs.makeSplittingDialog(activity2, fileName, core.countPages(), passwordView.etPassword.getText().toString(), new PathCallbackAdapter(onResult));
            } else {
                passwordView.etPassword.setError(activity.getText(R.string.wrongPassword));
                Handler handler = new Handler(Looper.getMainLooper());
                PasswordDialogBinding passwordDialogBinding = passwordView;
                // ClearErrorRunnable runs on the main looper 1000 ms later with the binding, while
                // the dialog stays open for another try.
                handler.postDelayed(new ClearErrorRunnable(passwordDialogBinding), 1000L);
            }
        } else if (StringsKt.trim(passwordView.etPassword.getText()).length() == 0) {
            Activity activity3 = activity;
            String string = activity3.getString(R.string.enter_password);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.enter_password)");
            Intrinsics.checkNotNullParameter(activity3, "<this>");
            Intrinsics.checkNotNullParameter(string, "message");
            // API 31 and up get a standard short toast; older versions build a long toast whose
            // view comes from the custom toast layout.
            if (Build.VERSION.SDK_INT >= 31) {
                Toast.makeText(activity3, string, Toast.LENGTH_SHORT).show();
            } else {
                Toast makeText = Toast.makeText(activity3, "", Toast.LENGTH_LONG);
                // The parent used for inflation is the default toast view's parent when that is a
                // ViewGroup, otherwise null.
                TextView textView = (TextView) CustomToastFactory.inflateToastView(LayoutInflater.from(activity3), R.layout.view_custom_toast, makeText.getView() == null ? null : makeText.getView().getParent() instanceof ViewGroup ? (ViewGroup) makeText.getView().getParent() : null, makeText, R.id.toastText);
                textView.setText(string);
                makeText.show();
            }
        } else {
            // Reached for non-blank input shorter than four characters, e.g. "abc" or "  a".
            Activity activity4 = activity;
            String string2 = activity4.getString(R.string.minimumFourDigitsRequired);
            Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.str…inimumFourDigitsRequired)");
            Intrinsics.checkNotNullParameter(activity4, "<this>");
            Intrinsics.checkNotNullParameter(string2, "message");
            // Same choice of toast by API level as in the blank case, but with the minimum-length
            // message.
            if (Build.VERSION.SDK_INT >= 31) {
                Toast.makeText(activity4, string2, Toast.LENGTH_SHORT).show();
            } else {
                Toast makeText2 = Toast.makeText(activity4, "", Toast.LENGTH_LONG);
                TextView textView2 = (TextView) CustomToastFactory.inflateToastView(LayoutInflater.from(activity4), R.layout.view_custom_toast, makeText2.getView() == null ? null : makeText2.getView().getParent() instanceof ViewGroup ? (ViewGroup) makeText2.getView().getParent() : null, makeText2, R.id.toastText);
                textView2.setText(string2);
                makeText2.show();
            }
        }
        return Unit.INSTANCE;
    }
}
