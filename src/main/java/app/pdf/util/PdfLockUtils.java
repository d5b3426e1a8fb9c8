/*
 * Static helpers for password-locking and unlocking PDFs and for copying files. showPasswordDialog
 * builds a dialog from PasswordDialogBinding and wires three click actions: an eye toggle, cancel,
 * and submit. Submit checks the password in lock mode, shows a progress dialog kept in the static
 * ProgressHolderSplit.progressDialog and starts EncryptPdfCoroutine or DecryptPdfCoroutine on the
 * IO dispatcher. copyRecursive walks a source tree, and copyFile copies each file through
 * FileChannels and then asks the media scanner to scan both paths. ensureFilesDir returns the
 * files folder under the app's data directory, creating it if needed.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.PasswordDialogBinding;
import com.artifex.mupdfdemo.CustomToastFactory;
import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PdfLockUtils {
    
    /**
     * Builds the path by plain concatenation, so a dataDir of D yields D/files/. The File is
     * returned even when creation fails, so callers cannot rely on it existing.
     */
    public static final File ensureFilesDir(Application application) {
        File externalFiles = new File(Intrinsics.stringPlus(application.getApplicationInfo().dataDir, "/files/"));
        if (externalFiles.exists()) {
            return externalFiles;
        }
        try {

            // mkdirs returning false only logs; no exception is raised.
            if (!externalFiles.mkdirs()) {

                Log.e("Error", "Directory could not be created");
            }
        } catch (Exception e) {
            // If mkdirs throws, a single-level mkdir is tried, which only succeeds when the parent
            // already exists.
            if (!externalFiles.mkdir()) {
                Log.e("Error", "Directory could not be created");
            }
        }

        return externalFiles;
    }
    /**
     * decrypt true keeps the layout's own title, message and button text and skips the password
     * checks; false switches the texts to lock mode and enforces the checks. All three actions
     * capture binding, dialog, activity, decrypt and filePath.
     */
    public static final void showPasswordDialog(final Activity activity, final boolean decrypt, final String filePath) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(filePath, "path");
        final PasswordDialogBinding binding = PasswordDialogBinding.inflate(activity.getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).setView(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(this, R.style.Cu…ialog).setView(view.root)");
        // Not cancelable, so back and outside taps do nothing; only Cancel or a valid submit
        // closes it.
        builder.setCancelable(false);
        // 128 = InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etPassword.setInputType(128);
        // Starts masked; the eye toggle compares against this same PasswordTransformationMethod
        // singleton to tell the current state.
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());


        final AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // Shown before the lock texts are set, so the texts change on the already-visible dialog.
        dialog.show();
        if (!decrypt) {
            binding.tvTitle.setText(activity.getText(R.string.lockFile));
            binding.tvMessage.setText(activity.getText(R.string.enterpasswordtolockPDF));
            binding.tvUnlock.setText(activity.getText(R.string.lock));
        }

        EditText editText = binding.etPassword;
        Intrinsics.checkNotNullExpressionValue(editText, "view.etPassword");
        AppUtilsKt.showKeyboard(editText);
        View imageView = binding.ivEye;
        Intrinsics.checkNotNullExpressionValue(imageView, "view.ivEye");
        // Toggles between hidden and visible password text
        final class EyeToggleAction extends Lambda implements Function0 {
            public EyeToggleAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                if (binding.ivEye.getId() == R.id.ivEye) {
                    // Masked text switches to HideReturnsTransformationMethod, which shows the
                    // characters, with the closed-eye icon; any other method switches back to
                    // masked with the open-eye icon.
                    if (binding.etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                        binding.ivEye.setImageResource(R.drawable.ic_eye_close);
                        binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        binding.ivEye.setImageResource(R.drawable.ic_eye_open);
                        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EyeToggleAction action = new EyeToggleAction();
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Each button is wrapped in DebouncedClickListener with a 400 ms value, and cancel and
        // submit use the same wrapper.
        imageView.setOnClickListener(new DebouncedClickListener(400L, action));
        View textView = binding.tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvCancel");
        final class CancelAction extends Lambda implements Function0 {
            public CancelAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        CancelAction cancelAction = new CancelAction();
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(cancelAction, "action");
        textView.setOnClickListener(new DebouncedClickListener(400L, cancelAction));
        View textView2 = binding.tvUnlock;
        Intrinsics.checkNotNullExpressionValue(textView2, "view.tvUnlock");
        // Validates the password, then starts encryption or decryption in the background
        final class SubmitAction extends Lambda implements Function0 {
            public SubmitAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Checks apply only when locking; in unlock mode any text, even empty text, is
                // passed on.
                if (!decrypt) {
                    Editable text = binding.etPassword.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "view.etPassword.text");
                    // Fails when the trimmed text is empty or the raw text is under 4 characters:
                    // "   " gives enter_password, "abc" gives minimumFourDigitsRequired, and
                    // "abcd" passes.
                    if (StringsKt.trim(text).length() == 0 || binding.etPassword.getText().length() < 4) {
                        Editable text1 = binding.etPassword.getText();
                        Intrinsics.checkNotNullExpressionValue(text1, "view.etPassword.text");
                        // The empty case is tested first, so blank input never shows the length
                        // message.
                        if ((StringsKt.trim(text1).length() == 0 ? 1 : 0) != 0) {
                            Activity activity2 = activity;
                            String string = activity2.getString(R.string.enter_password);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enter_password)");
                            Activity activity = activity2;
                            String text2 = string;
                            // Below API 31 a custom toast is built from view_custom_toast; from
                            // API 31 on, a plain short toast shows the text.
                            if (Build.VERSION.SDK_INT < 31) {
                                Toast makeText = Toast.makeText(activity, "", Toast.LENGTH_LONG);
                                ViewParent viewParent = null;


                                LayoutInflater layoutInflaterFrom = LayoutInflater.from(activity);
                                View view = makeText.getView();
                                if (view != null) {
                                    viewParent = view.getParent();
                                }
                                // The toast view's parent is passed only if it is a ViewGroup;
                                // otherwise null is passed.
                                TextView textView = (TextView) CustomToastFactory.inflateToastView(layoutInflaterFrom, R.layout.view_custom_toast, viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null, makeText, R.id.toastText);
                                textView.setText(text2);
                                makeText.show();
                                // Returning here, before dismiss, keeps the dialog open so the
                                // user can try again.
                                return Unit.INSTANCE;
                            }
                            Toast.makeText(activity, text2, Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }
                        Activity activity3 = activity;
                        String string2 = activity3.getString(R.string.minimumFourDigitsRequired);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.minimumFourDigitsRequired)");
                        Activity activity2 = activity3;
                        String text3 = string2;
                        if (Build.VERSION.SDK_INT < 31) {
                            Toast makeText2 = Toast.makeText(activity2, "", Toast.LENGTH_LONG);
                            ViewParent viewParent2 = null;

                            LayoutInflater layoutInflaterFrom2 = LayoutInflater.from(activity2);
                            View view2 = makeText2.getView();
                            if (view2 != null) {
                                viewParent2 = view2.getParent();
                            }
                            TextView textView2 = (TextView) CustomToastFactory.inflateToastView(layoutInflaterFrom2, R.layout.view_custom_toast, viewParent2 instanceof ViewGroup ? (ViewGroup) viewParent2 : null, makeText2, R.id.toastText);
                            textView2.setText(text3);
                            makeText2.show();
                            return Unit.INSTANCE;
                        }
                        Toast.makeText(activity2, text3, Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                }
                // Only valid input reaches this point: the dialog closes and the keyboard hides
                // before the background work starts.
                dialog.dismiss();
                Activity hostActivity = activity;
                EditText editText = binding.etPassword;
                Intrinsics.checkNotNullExpressionValue(editText, "view.etPassword");
                AppUtilsKt.hideKeyboard(hostActivity, editText);
                if (!decrypt) {

                    Activity activity3 = activity;
                    String path = filePath;
                    // The password used is the trimmed text, so leading and trailing spaces are
                    // dropped.
                    String password = StringsKt.trim(binding.etPassword.getText().toString()).toString();
                    String title = activity3.getString(R.string.loading);
                    String message = activity3.getString(R.string.doingEncryption);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.doingEncryption)");
                    // The progress dialog is shown only for a live MainActivity; the coroutine
                    // below is launched either way.
                    if (!activity3.isFinishing() && !activity3.isDestroyed() && activity3 instanceof MainActivity) {
                        (ProgressHolderSplit.progressDialog = new ProgressDialog(activity3, R.style.AppCompatAlertDialogStyle)).setCancelable(false);
                        ProgressDialog progressDialog2 = ProgressHolderSplit.progressDialog;
                        // The static field is re-read and null-checked before each call.
                        Intrinsics.checkNotNull(progressDialog2);
                        progressDialog2.setTitle(title);
                        ProgressDialog progressDialog3 = ProgressHolderSplit.progressDialog;
                        Intrinsics.checkNotNull(progressDialog3);
                        progressDialog3.setMessage(message);
                        ProgressDialog progressDialog4 = ProgressHolderSplit.progressDialog;
                        Intrinsics.checkNotNull(progressDialog4);
                        progressDialog4.show();
                    }
                    // Runs in a new standalone IO scope that is not tied to the activity's
                    // lifecycle; nothing in this method dismisses the progress dialog.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EncryptPdfCoroutine(activity3, path, password, null));
                } else {

                    Activity activity4 = activity;
                    String path = filePath;
                    String textPassword = StringsKt.trim(binding.etPassword.getText().toString()).toString();
                    String title = activity4.getString(R.string.loading);
                    String message = activity4.getString(R.string.doingDecryption);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.doingDecryption)");
                    if (!activity4.isFinishing() && !activity4.isDestroyed() && activity4 instanceof MainActivity) {
                        (ProgressHolderSplit.progressDialog = new ProgressDialog(activity4, R.style.AppCompatAlertDialogStyle)).setCancelable(false);
                        ProgressDialog progressDialog6 = ProgressHolderSplit.progressDialog;
                        Intrinsics.checkNotNull(progressDialog6);
                        progressDialog6.setTitle(title);
                        ProgressDialog progressDialog7 = ProgressHolderSplit.progressDialog;
                        Intrinsics.checkNotNull(progressDialog7);
                        progressDialog7.setMessage(message);
                        ProgressDialog progressDialog8 = ProgressHolderSplit.progressDialog;
                        Intrinsics.checkNotNull(progressDialog8);
                        progressDialog8.show();
                    }
                    // Same flow as locking, with the decryption message and DecryptPdfCoroutine.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecryptPdfCoroutine(activity4, path, textPassword, null));
                }
                return Unit.INSTANCE;
            }
        }
        SubmitAction submitAction = new SubmitAction();
        Intrinsics.checkNotNullParameter(textView2, "<this>");
        Intrinsics.checkNotNullParameter(submitAction, "action");
        textView2.setOnClickListener(new DebouncedClickListener(400L, submitAction));
    }
    /**
     * Copies srcPath into dstPath under its own name: source /a/docs with destination /b gives
     * /b/docs, and each child is copied into that folder by recursion. Any exception is printed
     * and swallowed within that call, so a failed child does not stop its siblings.
     */
    public static final void copyRecursive(Activity activity, String srcPath, String dstPath) {
        try {
            File file = new File(srcPath);
            // The destination folder is made first, even when the source is a single file.
            if (!new File(dstPath).exists()) {
                try {
                    new File(dstPath).mkdirs();
                } catch (Exception e) {
                    new File(dstPath).mkdir();
                }
            }
            File file2 = new File(dstPath, file.getName());
            if (file.isDirectory()) {
                String[] list = file.list();
                // list() is null for an unreadable directory; the check then throws, and the catch
                // below skips that directory.
                Intrinsics.checkNotNull(list);
                int length = list.length;
                int i = 0;
                while (i < length) {
                    String path = new File(file, list[i]).getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "File(src, files[i]).path");
                    String path2 = file2.getPath();
                    Intrinsics.checkNotNullExpressionValue(path2, "dst.path");
                    // The child's destination is file2, so nested folders are mirrored level by
                    // level.
                    copyRecursive(activity, path, path2);
                    i++;
                }
                return;
            }
            copyFile(activity, file, file2);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * Copies file into file2, creating any missing parent folders and the target, then sends media
     * scan broadcasts for both paths; I/O errors propagate to the caller.
     */
    public static final void copyFile(Activity activity, File file, File file2) throws IOException {

        Boolean bool;

        File parentFile = file2.getParentFile();
        if (parentFile == null) {
            bool = null;
        } else {
            bool = Boolean.valueOf(parentFile.exists());
        }
        // A file2 without a parent, such as a bare relative name, makes this check throw.
        Intrinsics.checkNotNull(bool);
        if (!bool.booleanValue()) {
            File parentFile2 = file2.getParentFile();
            if (parentFile2 != null) {
                parentFile2.mkdirs();
            }
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        FileChannel channel = fileInputStream.getChannel();
        FileChannel channel2 = null;
        try {
            // Opening a FileOutputStream truncates an existing target, so the copy replaces its
            // old content.
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            channel2 = fileOutputStream.getChannel();
            // Requests channel.size() bytes, written from position 0 of the target.
            channel2.transferFrom(channel, 0L, channel.size());
            try {
                // Broadcast failures are only logged, so a completed copy is not reported as
                // failed.
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            } catch (Exception e) {
                Log.i("rename", Intrinsics.stringPlus("renameFile: ", e));
            }
        } catch (Throwable th) {
            // On failure both channels are closed before rethrowing, the target's only if it was
            // opened; closing a channel also closes the stream it came from.
            channel.close();
            if (channel2 != null) {
                channel2.close();
            }
            throw th;
        }
        channel.close();
        channel2.close();
    }
}
