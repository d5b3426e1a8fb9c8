/*
 * Toggles whether the password field in the dialog shows its text and swaps the eye icon to match.
 * Each call flips the state: masked text becomes visible with the closed-eye icon, and any other
 * state becomes masked with the open-eye icon.
 */
package app.pdf.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.pdfviewer.pdfreader.eagle.apps.R;

import app.databinding.PasswordDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordToggleClick extends Lambda implements Function0 {
    public final PasswordDialogBinding holder;

    public PasswordToggleClick(PasswordDialogBinding passwordDialogBinding) {
        super(0);
        this.holder = passwordDialogBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PasswordDialogBinding passwordDialogBinding = this.holder;
        // Compares the bound icon view's id with R.id.ivEye; if they differ, neither the icon nor
        // the field changes.
        if (passwordDialogBinding.ivEye.getId() == R.id.ivEye) {
            // The field counts as hidden only when it uses the shared PasswordTransformationMethod
            // instance; for example, a field that starts masked is unmasked on the first call and
            // masked again on the second.
            if (passwordDialogBinding.etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                passwordDialogBinding.ivEye.setImageResource(R.drawable.ic_eye_close);
                passwordDialogBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordDialogBinding.ivEye.setImageResource(R.drawable.ic_eye_open);
                passwordDialogBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        return Unit.INSTANCE;
    }
}
