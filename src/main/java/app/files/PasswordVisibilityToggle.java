package app.files;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.alvoTia.ui.NextMergeFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.databinding.PasswordDialogBinding;
import java.util.Objects;

/**
 * Toggles the password field between masked and plain text and swaps the eye icon to match.
 */
public final class PasswordVisibilityToggle extends ma.f_2 implements la.a_2 {
    public final NextMergeFragment fragment;
    public final PasswordDialogBinding binding;

    public PasswordVisibilityToggle(NextMergeFragment fragment, PasswordDialogBinding passwordDialogBinding) {
        super(0);
        this.fragment = fragment;
        this.binding = passwordDialogBinding;
    }

    @Override
    public Object invoke() {
        int i = NextMergeFragment.CLASS_INIT;
        Objects.requireNonNull(this.fragment);
        // The id comparison only passes when the binding's eye view carries the expected id.
        if (this.binding.ivEye.getId() == R.id.ivEye) {
            // Only the exact shared password transformation counts as masked; any other method,
            // including none, is treated as revealed and switched to masked.
            if (this.binding.etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                this.binding.ivEye.setImageResource(R.drawable.ic_eye_close);
                this.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                this.binding.ivEye.setImageResource(R.drawable.ic_eye_open);
                this.binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        return ca.k_2.a;
    }
}
