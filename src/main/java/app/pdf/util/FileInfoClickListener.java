/*
 * Handles the file-info entry of the shared item popup. It closes the popup held in the static
 * PopWindowUtils.popupWindow, if any, then opens a plain dialog. The dialog shows the item's file
 * and its label, and its OK button only closes it.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

import com.pdfviewer.pdfreader.eagle.apps.R;

import app.models.FileItem;

/**
 * The popup's file-info entry: closes the popup and shows the file's name, folder, size and date.
 */
public final class FileInfoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final FileItem item;

    public FileInfoClickListener(Activity activity, FileItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popupWindow = PopWindowUtils.popupWindow;
        // When no popup is open, the dialog is still shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The message is the parent folder path, a line break, then the size-and-time label.
        // getParent() returns null for a path with no parent, which appears as "null".
        new AlertDialog.Builder(this.activity)
                .setTitle(this.item.file.getName())
                .setMessage(this.item.file.getParent() + "\n" + this.item.sizeTimeLabel)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
