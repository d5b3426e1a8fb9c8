/*
 * Shared view helpers in a singleton instance: showing or hiding a view, showing a toast with the
 * app's custom layout on older Android versions, and attaching a debounced click listener. The
 * class also holds the static click timestamp that those listeners share.
 */
package app.pdf.util;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.artifex.mupdfdemo.CustomToastFactory;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewUtils {
    public static final ViewUtils instance = new ViewUtils();
    // Time of the last click handled by any debounced listener
    public static long lastClickTime;

    public final void setVisible(View setVisible, boolean z) {
        Intrinsics.checkNotNullParameter(setVisible, "<this>");
        // 0 is View.VISIBLE and 8 is View.GONE, so hiding also frees the view's layout space.
        setVisible.setVisibility(z ? 0 : 8);
    }

    public final void showToast(Context context, String str) {
        // Below API 31 the toast gets the custom layout and a long duration; from API 31 a plain
        // short text toast is shown.
        if (Build.VERSION.SDK_INT < 31) {
            Toast toastMaker = Toast.makeText(context, "", Toast.LENGTH_LONG);
            LayoutInflater inflater = LayoutInflater.from(context);
            View toastView = toastMaker.getView();
            ViewParent parent = toastView == null ? null : toastView.getParent();
            View textView = CustomToastFactory.inflateToastView(inflater, R.layout.view_custom_toast, parent instanceof ViewGroup ? (ViewGroup) parent : null, toastMaker, R.id.toastText);
            ((TextView) textView).setText(str);
            toastMaker.show();
            return;
        }
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public final void setDebouncedClickListener(
    View view, long j, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(function0, "action");
        // Replaces any click listener already set on the view; every listener made here shares
        // lastClickTime.
        view.setOnClickListener(new DebouncedClickListener(j, function0));
    }
}
