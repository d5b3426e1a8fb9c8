/*
 * Handles two toolbar actions of DocViewActivity, chosen by the type fixed at construction. Type 0
 * logs the close event, flags a toolbar close unless an openFrom extra is present, and runs back
 * navigation. Other types build an ACTION_SEND intent that carries the file at the activity's
 * filePath as a FileProvider content URI, along with a subject and promotional text.
 */
package app.docview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alvoTia.activities.DocViewActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * Click listener for DocViewActivity: type 0 closes the viewer, any other type shares the open file.
 */
public final class ShareClickListener implements View.OnClickListener {

  public final int type;
  public final DocViewActivity activity;

  public ShareClickListener(DocViewActivity docViewActivity, int type) {
    this.type = type;
    this.activity = docViewActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        DocViewActivity activity = this.activity;
        activity.postAnalytic("close_DocActivity");
        // closedFromToolbar is set only when the launching intent has no openFrom extra, and it is
        // set before onBackPressed runs.
        if (!activity.getIntent().hasExtra("openFrom")) {
          activity.closedFromToolbar = true;
        }
        activity.onBackPressed();
        break;
      default:
        DocViewActivity activity2 = this.activity;
        // Nothing happens when filePath is null or names a file that does not exist.
        if (activity2.filePath != null) {
          File file = new File(activity2.filePath);
          try {
            if (file.exists()) {
              // getUriForFile throws IllegalArgumentException when the file lies outside the paths
              // the provider with this authority can share. That, like any other failure here, is
              // caught below and only printed.
              Uri uri = FileProvider.getUriForFile(activity2, "com.pdfviewer.pdfreader.eagle.apps.contentProvider", file);
              Intent intent = new Intent();
              intent.setAction("android.intent.action.SEND");
              intent.putExtra("android.intent.extra.SUBJECT", activity2.getString(R.string.app_name));
              intent.putExtra("android.intent.extra.TEXT",
                  StringsKt.trimIndent("\nPDF Reader Pro supports ultra-fast reading files in all formats pdf, word, excel, ppt, txt. It is not only a reading app, you can also use it to highlight, strike-through, underline text and more.\n\nCheck this app on Play store\n"
                      + "https://play.google.com/store/apps/details?id=com.pdfviewer.pdfreader.eagle.apps"));
              // The MIME type matches any type, so every app that accepts SEND is offered, and the
              // file travels as the STREAM extra.
              intent.setType("*/*");
              intent.putExtra("android.intent.extra.STREAM", uri);
              activity2.startActivity(intent);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }
}
