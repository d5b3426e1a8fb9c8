package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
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
public final class PasswordVisibilityToggle extends Lambda<Unit> implements Function0<Unit> {
    public final NextMergeFragment fragment;
    public final PasswordDialogBinding binding;

    public PasswordVisibilityToggle(NextMergeFragment fragment, PasswordDialogBinding passwordDialogBinding) {
        super(0);
        this.fragment = fragment;
        this.binding = passwordDialogBinding;
    }

    @Override
    public Unit invoke() {
        int i = NextMergeFragment.INITIAL_STATE;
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
        return Unit.INSTANCE;
    }
}
