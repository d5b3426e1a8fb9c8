/*
 * Two-argument callback for the options control on a recent-PDF row. It first dismisses any popup
 * held by the shared PopWindowUtils singleton, so a new menu does not open over an old one. When
 * no PDF scan is running, it wraps the record in a FileItem and opens the option menu for the
 * tapped view with a remove-from-recent label. During a scan it shows the same please-wait toast
 * as the click handler.
 */
package app.files;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import com.artifex.mupdfdemo.CustomToastFactory;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.Unit;
import app.pdf.data.RecentPdf;
import app.docview.FileScanActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.models.FileItem;
import app.pdf.util.PopWindowUtils;

import java.io.File;

public final class StarredPdfPopupAction extends Lambda<Unit> implements Function2<RecentPdf, View, Unit> {
  public final RecentFragment fragment;

  public StarredPdfPopupAction(RecentFragment recentFragment) {
    // Arity 2 matches the two parameters taken by invoke.
    super(2);
    this.fragment = recentFragment;
  }

  @Override
  public Unit invoke(RecentPdf pdfObject, View viewObject) {
    RecentPdf recentPdf = (RecentPdf) pdfObject;
    View view = (View) viewObject;
    Intrinsics.checkNotNullParameter(recentPdf, "starredPDF");
    Intrinsics.checkNotNullParameter(view, "view");
    PopWindowUtils popWindowUtils = PopWindowUtils.INSTANCE;
    // popupWindow is a static field shared by every caller of PopWindowUtils and is null-checked
    // before dismiss.
    if (PopWindowUtils.popupWindow != null) {
      PopupWindow popupWindow = PopWindowUtils.popupWindow;
      Intrinsics.checkNotNull(popupWindow);
      popupWindow.dismiss();
    }
    if (!FileScanActivity.isFetchingPDF) {
      // The non-null check throws if findMainFragment returns null, so this path requires the
      // fragment to sit under a MainFragment.
      MainFragment findMainFragment = this.fragment.findMainFragment();
      Intrinsics.checkNotNull(findMainFragment);
      FragmentActivity requireActivity = this.fragment.requireActivity();
      RecentFragment recentFragment = this.fragment;
      // Same mapping as the click handler: id, a File from the path, starred flag, size/time label
      // and extension.
      FileItem fileItem = new FileItem(recentPdf.id, new File(recentPdf.pdfPath), recentPdf.isStarred, recentPdf.sizeTime, recentPdf.extension);
      String string = this.fragment.getResources().getString(R.string.recentRemove_);
      Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.recentRemove_)");
      // The tapped view, the RecentFragment and the label go to the menu along with the
      // MainFragment and the activity.
      popWindowUtils.showOptionMenu(findMainFragment, requireActivity, view, recentFragment, fileItem, string);
      return Unit.INSTANCE;
    }
    Context requireContext = this.fragment.requireContext();
    String string2 = this.fragment.getString(R.string.pleaseWaitFetchingPDFFiles);
    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pleaseWaitFetchingPDFFiles)");
    Intrinsics.checkNotNullParameter(requireContext, "<this>");
    Intrinsics.checkNotNullParameter(string2, "message");
    // Custom toast layout is only used below Android 12
    if (Build.VERSION.SDK_INT < 31) {
      // Empty text and long duration; the message is set on the inflated custom TextView instead.
      Toast makeText = Toast.makeText(requireContext, "", Toast.LENGTH_LONG);
      LayoutInflater inflater = LayoutInflater.from(requireContext);
      View toastView = makeText.getView();
      ViewParent parent = toastView == null ? null : toastView.getParent();
      TextView textView = (TextView) CustomToastFactory.inflateToastView(inflater, R.layout.view_custom_toast, parent instanceof ViewGroup ? (ViewGroup) parent : null, makeText, R.id.toastText);
      textView.setText(string2);
      makeText.show();
      return Unit.INSTANCE;
    }
    // Android 12 and later show the message in a plain short toast.
    Toast.makeText(requireContext, string2, Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }
}
