/*
 * Click handler for one recent-PDF row in a RecentFragment. While no scan is running it wraps the
 * record in a FileItem and then takes one of two paths. It either passes a StarredPdf to the
 * fragment's addRecentAndStar, or updates the recent record through the view model and inserts a
 * starred record whose callback continues with the file. While a scan is running it only shows a
 * please-wait toast.
 */
package app.files;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.CustomToastFactory;
import com.alvoTia.data.RecentViewModel;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.Unit;
import app.pdf.data.RecentPdf;
import app.pdf.data.StarredPdf;
import app.docview.FileScanActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.models.FileItem;

import java.io.File;

public final class RecentPdfClickHandler extends Lambda<Unit> implements Function1<RecentPdf, Unit> {
  /**
   * Supplies the view model, strings and context; requireContext throws if the fragment is
   * detached.
   */
  public final RecentFragment fragment;

  public RecentPdfClickHandler(RecentFragment recentFragment) {
    super(1);
    this.fragment = recentFragment;
  }

  @Override
  public Unit invoke(RecentPdf pdfObject) {
    RecentPdf recentPdf = (RecentPdf) pdfObject;
    // Throws NullPointerException on a null record before any field is read.
    Intrinsics.checkNotNullParameter(recentPdf, "recentPDF");
    if (!FileScanActivity.isFetchingPDF) {
      // The path string becomes a File so the absolute path and name can be read below; id,
      // starred flag, size/time label and extension are copied from the record.
      FileItem fileItem = new FileItem(recentPdf.id, new File(recentPdf.pdfPath), recentPdf.isStarred, recentPdf.sizeTime, recentPdf.extension);
      // This branch hands everything to the fragment and skips the view-model update and the
      // repository insert below.
      if (fileItem.selected) {
        RecentFragment recentFragment = this.fragment;
        int position = fileItem.position;
        String absolutePath = fileItem.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "modelPDF.file.absolutePath");
        // This StarredPdf takes the item's position as its id, unlike the one built below with id
        // 0.
        recentFragment.addRecentAndStar(new StarredPdf(position, absolutePath, fileItem.sizeTimeLabel, fileItem.selected, recentPdf.extension));
        return Unit.INSTANCE;
      }
      String absolutePath2 = fileItem.file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath2, "modelPDF.file.absolutePath");
      // Built before the recent update, with id 0, so the same record is inserted whatever that
      // update does.
      StarredPdf starredPdf = new StarredPdf(0, absolutePath2, fileItem.sizeTimeLabel, fileItem.selected, recentPdf.extension);
      // Always true at this point, since selected items returned above; the recent entry is
      // marked starred first.
      if (!fileItem.selected) {
        RecentFragment recentFragment2 = this.fragment;
        RecentViewModel model = recentFragment2.getViewModel();
        int position = fileItem.position;
        String name = fileItem.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "modelPDF.file.name");
        String absolutePath3 = fileItem.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath3, "modelPDF.file.absolutePath");
        // The updated record carries selected as true, not the item's own flag.
        model.updateRecent(new RecentPdf(position, name, absolutePath3, fileItem.sizeTimeLabel, true, recentPdf.extension));
      }
      RecentFragment recentFragment3 = this.fragment;
      // The insert receives an OpenFileCallback holding the item, the original record and the
      // fragment, so any follow-up after insertion happens in that callback, not here.
      recentFragment3.getViewModel().repository.insertStarred(starredPdf, new OpenFileCallback(fileItem, recentPdf, this.fragment));
      return Unit.INSTANCE;
    }
    // A scan is in progress: nothing is starred or updated, and the user only gets a message.
    Context requireContext = this.fragment.requireContext();
    String string = this.fragment.getString(R.string.pleaseWaitFetchingPDFFiles);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pleaseWaitFetchingPDFFiles)");
    Intrinsics.checkNotNullParameter(requireContext, "<this>");
    Intrinsics.checkNotNullParameter(string, "message");
    // Custom toast layout is only used below Android 12
    if (Build.VERSION.SDK_INT < 31) {
      // The toast starts with empty text and a long duration; its own view only provides a parent
      // for inflating the custom layout, whose TextView then receives the message.
      Toast makeText = Toast.makeText(requireContext, "", Toast.LENGTH_LONG);
      LayoutInflater inflater = LayoutInflater.from(requireContext);
      View toastView = makeText.getView();
      // getView may return null, and a parent that is not a ViewGroup is passed as null.
      ViewParent parent = toastView == null ? null : toastView.getParent();
      TextView textView = (TextView) CustomToastFactory.inflateToastView(inflater, R.layout.view_custom_toast, parent instanceof ViewGroup ? (ViewGroup) parent : null, makeText, R.id.toastText);
      textView.setText(string);
      makeText.show();
      return Unit.INSTANCE;
    }
    // Android 12 and later get a plain short toast carrying the message directly.
    Toast.makeText(requireContext, string, Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }
}
