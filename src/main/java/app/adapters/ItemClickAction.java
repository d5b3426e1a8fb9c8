/*
 * Handles a row tap outside selection mode. It first posts a "click_on_PDF" analytics event, then
 * checks that the file still exists. If it does, the absolute path goes to the adapter's
 * onFileOpen callback. If not, the fileNotExisted message is shown as a toast: a custom long toast
 * below API 31, a plain short toast from API 31 on.
 */
package app.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.models.FileItem;
import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

public final class ItemClickAction extends Lambda implements Function0 {
    public final FileListState adapter;
    public final FileItem item;
    public final FileListState.ItemViewHolder holder;

    @Override
    public Object invoke() {
        ((MainActivity) this.adapter.activity).postAnalytic("click_on_PDF");
        // Existence is checked at tap time because the file may have been removed after the row
        // was bound.
        if (item.file.exists()) {
            Function1<String, Unit> fo = this.adapter.onFileOpen;
            String ap = item.file.getAbsolutePath();
            fo.invoke(ap);
        } else {
            Context context = holder.optionsIcon.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.ivOptions.context");
            String text = holder.optionsIcon.getContext().getString(R.string.fileNotExisted);
            Intrinsics.checkNotNullExpressionValue(text, "holder.ivOptions.context…(R.string.fileNotExisted)");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(text, "message");
            // Below API 31 the toast is built with an empty text. The custom view is inflated
            // against the default toast view's parent, which is null when the toast has no view.
            if (Build.VERSION.SDK_INT < 31) {
                Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                LayoutInflater inflater = LayoutInflater.from(context);
                View toastView = toast.getView();

                ViewParent parent;
                if (toastView == null) {
                    parent = null;
                } else {
                    parent = toastView.getParent();
                }

                int layout = R.layout.view_custom_toast;
                View aciertoC = com.artifex.mupdfdemo.CustomToastFactory.inflateToastView(inflater, layout, parent instanceof ViewGroup ? (ViewGroup) parent : null, toast, R.id.toastText);
                TextView toastTxt = (TextView) aciertoC;
                toastTxt.setText((CharSequence) text);
                toast.show();
            } else {
                // From API 31 on, a plain short toast is shown instead.
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }


        return Unit.INSTANCE;
    }

    public ItemClickAction(FileListState adapter, FileItem item, FileListState.ItemViewHolder holder) {
        // The value 0 is the lambda's arity, since invoke takes no arguments.
        super(0);
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
