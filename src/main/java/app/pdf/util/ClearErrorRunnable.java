package app.pdf.util;

import app.databinding.PasswordDialogBinding;

/**
 * Clears the wrong-password error shown on the password field.
 */
public final class ClearErrorRunnable implements Runnable {
    public final PasswordDialogBinding binding;

    public ClearErrorRunnable(PasswordDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        // Passing null removes the error text and its icon from the field.
        this.binding.etPassword.setError(null);
    }
}
