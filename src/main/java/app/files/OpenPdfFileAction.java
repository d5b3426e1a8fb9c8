/*
 * Opens a file from the app's file list by path: existing, non-empty files go to MuPDFActivity
 * when the path has a PDF extension and to DocViewActivity otherwise, and anything else shows a
 * corrupted-file toast.
 */
package app.files;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.alvoTia.activities.DocViewActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenPdfFileAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final FilesFragment fragment;

    public OpenPdfFileAction(FilesFragment filesFragment) {
        super(1);
        this.fragment = filesFragment;
    }

    @Override
    public Unit invoke(String argument) {
        final String path = (String) argument;
        Intrinsics.checkNotNullParameter(path, "path");

        FilesFragment filesFragment = this.fragment;
        int initialTab = FilesFragment.DEFAULT_INDEX;
        File file = new File(path);
        // A missing file or one of length 0 takes the toast branch.
        if (file.exists() && ((int) new File(path).length()) > 0) {
            // Only the spellings PDF and pdf are checked.
            Intent intent = (FileExtensionUtils.hasExtension(path, "PDF") || FileExtensionUtils.hasExtension(path, "pdf")) ?
                    new Intent(filesFragment.requireActivity(), MuPDFActivity.class) :
                    new Intent(filesFragment.requireActivity(), DocViewActivity.class);

            intent.setAction("android.intent.action.VIEW");
            Uri fromFile = Uri.fromFile(new File(path));
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
            intent.setData(fromFile);
            // The extra joins the extension with a fixed suffix: /docs/a.docx gives
            // docx_open_from_app_list.
            intent.putExtra("openFrom", Intrinsics.stringPlus(FilesKt.getExtension(new File(path)), "_open_from_app_list"));
            // requireActivity above throws IllegalStateException if the fragment is no longer
            // attached.
            filesFragment.startActivity(intent, null);
        } else {
            Toast.makeText(filesFragment.requireContext(), filesFragment.getResources().getString(R.string.corruptedPdf), Toast.LENGTH_SHORT).show();
        }
        // Always returns Unit; failures are reported only through the toast.
        return Unit.INSTANCE;
    }
}
