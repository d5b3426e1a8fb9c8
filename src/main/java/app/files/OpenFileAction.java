/*
 * Opens a starred document when its item is chosen in StarredFragment. The path must point to an
 * existing file with positive length; PDFs go to MuPDFActivity and every other file goes to
 * DocViewActivity. An unusable file only shows the corrupted-file toast.
 */
package app.files;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.alvoTia.activities.DocViewActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;
import app.pdf.data.StarredPdf;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

public final class OpenFileAction extends Lambda<Unit> implements Function1<StarredPdf, Unit> {
   public final StarredFragment fragment;

   public OpenFileAction(StarredFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(StarredPdf item) {
      StarredPdf pdf = (StarredPdf)item;
      Intrinsics.checkNotNullParameter(pdf, "it");
      StarredFragment fragment = this.fragment;
      String path = pdf.pdfPath;
      int startTab = StarredFragment.START_TAB;
      Objects.requireNonNull(fragment);
      // valid starts as exists, so a missing file is invalid; an existing file also needs its
      // length, cast to int, above zero, so a 0-byte file fails.
      boolean exists = (new File(path)).exists();
      boolean isPdf = false;
      boolean valid = exists;
      if (exists) {
         if ((int)((new File(path)).length()) > 0) {
            valid = true;
         } else {
            valid = false;
         }
      }

      Intent intent;
      if (valid) {
         String filePath;
         // The labelled block sets isPdf only when the path has the PDF or pdf extension; leaving
         // early keeps it false, and filePath equals path on both routes.
         extensionCheck: {
            if (!FileExtensionUtils.hasExtension(path, "PDF")) {
               filePath = path;
               if (!FileExtensionUtils.hasExtension(path, "pdf")) {
                  break extensionCheck;
               }
            }

            filePath = path;
            isPdf = true;
         }

         if (isPdf) {
            intent = new Intent(fragment.requireActivity(), MuPDFActivity.class);
         } else {
            intent = new Intent(fragment.requireActivity(), DocViewActivity.class);
         }

         intent.setAction("android.intent.action.VIEW");
         Uri uri = Uri.fromFile(new File(filePath));
         Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
         intent.setData(uri);
         // openFrom is the extension plus _open_from_app_list, e.g. docx_open_from_app_list; the
         // scene transition bundle animates the launch.
         intent.putExtra("openFrom", Intrinsics.stringPlus(FilesKt.getExtension(new File(path)), "_open_from_app_list"));
         fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity()).toBundle());
      } else {
         Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.corruptedPdf), Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }
}
