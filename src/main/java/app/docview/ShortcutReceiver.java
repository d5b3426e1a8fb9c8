/*
 * Reads the confirmation string from the owning MainActivity's resources and shows it as a toast
 * whose form depends on the API level. It then unregisters through the receiving context, so it
 * must have been registered on that same context, or unregisterReceiver throws
 * IllegalArgumentException.
 */
package app.docview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvoTia.activities.MainActivity;
import com.artifex.mupdfdemo.CustomToastFactory;
import com.pdfviewer.pdfreader.eagle.apps.R;

/**
 * Shows a toast once a home screen shortcut has been created, then unregisters itself.
 */
public final class ShortcutReceiver extends BroadcastReceiver {

  public final MainActivity activity;

  public ShortcutReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    MainActivity activity = this.activity;

    Resources resources = activity.getResources();
    int shortcutCreated = R.string.shortcutCreated;
    String string = resources.getString(shortcutCreated);

    // Below Android 12 the toast gets a custom layout.
    if (Build.VERSION.SDK_INT < 31) {
      String empty = "";
      MainActivity owner = activity;
      // The toast is created with empty text; the message is set on the inflated view below.
      Toast customToast = Toast.makeText(owner, empty, Toast.LENGTH_LONG);

      LayoutInflater inflater = LayoutInflater.from(activity);

      int viewCustom = R.layout.view_custom_toast;
      // The toast's view may be null, and then the parent is null too. A parent that is not a
      // ViewGroup is also replaced by null before inflation.
      View view = customToast.getView();
      Object parent;
      if (view == null) {
        parent = null;
      } else {
        parent = view.getParent();
      }

      if (!(parent instanceof ViewGroup)) parent = null;

      int id = R.id.toastText;
      // The view returned for the toastText id is cast to TextView and receives the message.
      TextView v = (TextView) CustomToastFactory.inflateToastView(inflater, viewCustom, (ViewGroup) parent, customToast, id);

      v.setText(string);
      customToast.show();

    } else {
      // From API 31 on, a plain short toast is used instead of the long custom one.
      Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
    }
    // After this call, later broadcasts no longer reach this receiver.
    context.unregisterReceiver(this);
  }

}
