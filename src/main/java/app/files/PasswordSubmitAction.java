package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.AlertDialog;
import android.text.Editable;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.artifex.mupdfdemo.MuPDFCore;
import com.alvoTia.ui.NextMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.databinding.PasswordDialogBinding;

/**
 * Checks the typed password against the document and, on success, closes the dialog and passes the
 * password on.
 */
public final class PasswordSubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final PasswordDialogBinding binding;
    public final MuPDFCore core;
    public final AlertDialog dialog;
    public final Function1<String, Unit> callback;
    public final NextMergeFragment fragment;

    public PasswordSubmitAction(PasswordDialogBinding passwordDialogBinding, MuPDFCore mPDFCore, AlertDialog alertDialog, Function1<? super String, Unit> function1, NextMergeFragment fragment) {
        super(0);
        this.binding = passwordDialogBinding;
        this.core = mPDFCore;
        this.dialog = alertDialog;
        this.callback = (Function1<String, Unit>) function1;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Editable text = this.binding.etPassword.getText();
        Intrinsics.checkNotNullExpressionValue(text, "view.etPassword.text");
        // The emptiness check uses the trimmed text, while authentication uses the raw
        // text.
        if (StringsKt.trim(text).length() > 0) {
            if (this.core.authenticatePassword(this.binding.etPassword.getText().toString())) {
                this.dialog.dismiss();
                this.callback.invoke(this.binding.etPassword.getText().toString());
            } else {
                EditText editText = this.binding.etPassword;
                Fragment fragment = this.fragment;
                editText.setError(fragment.getString(R.string.wrongPassword));
            }
        } else {
            this.binding.etPassword.setError(this.fragment.getString(R.string.enter_password));
        }
        return Unit.INSTANCE;
    }
}
