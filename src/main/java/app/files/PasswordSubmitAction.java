package app.files;

import android.app.AlertDialog;
import android.text.Editable;
import android.widget.EditText;

import com.artifex.mupdfdemo.MuPDFCore;
import com.alvoTia.ui.NextMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.databinding.PasswordDialogBinding;

/**
 * Checks the typed password against the document and, on success, closes the dialog and passes the
 * password on.
 */
public final class PasswordSubmitAction extends ma.f_2 implements la.a_2 {
    public final PasswordDialogBinding binding;
    public final MuPDFCore core;
    public final AlertDialog dialog;
    public final la.l_2<String, ca.k_2> callback;
    public final NextMergeFragment fragment;

    public PasswordSubmitAction(PasswordDialogBinding passwordDialogBinding, MuPDFCore mPDFCore, AlertDialog alertDialog, la.l_2<? super String, ca.k_2> function1, NextMergeFragment fragment) {
        super(0);
        this.binding = passwordDialogBinding;
        this.core = mPDFCore;
        this.dialog = alertDialog;
        this.callback = (la.l_2<String, ca.k_2>) function1;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Editable text = this.binding.etPassword.getText();
        v2.w_2.f(text, "view.etPassword.text");
        // The emptiness check uses the text after sa.k_2.V, while authentication uses the raw
        // text.
        if (sa.k_2.V(text).length() > 0) {
            if (this.core.authenticatePassword(this.binding.etPassword.getText().toString())) {
                this.dialog.dismiss();
                this.callback.invoke(this.binding.etPassword.getText().toString());
            } else {
                EditText editText = this.binding.etPassword;
                androidx.fragment.app.o_2 fragment = this.fragment;
                editText.setError(fragment.H(R.string.wrongPassword));
            }
        } else {
            this.binding.etPassword.setError(this.fragment.H(R.string.enter_password));
        }
        return ca.k_2.a;
    }
}
