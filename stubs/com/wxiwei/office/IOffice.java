// Plain stand-in for the office document engine (not served; a renderer is not rebuilt): a .txt
// file shows its text and an .html/.htm file the text of its markup, in a scrolling view; any
// other format shows one plain page with the file name. A page is one screen of that view.
package com.wxiwei.office;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class IOffice {
    private ScrollView view;

    public abstract Activity getActivity();

    public abstract String getAppName();

    public abstract File getTemporaryDirectory();

    /** Called once the opened document's view is ready (getView). */
    public abstract void openFileFinish();

    /** Called whenever the shown page may have changed; the value is the engine's moving state. */
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    public void openFile(String path) {
        Activity activity = getActivity();
        File file = new File(path);
        String name = file.getName().toLowerCase();
        TextView text = new TextView(activity);
        try {
            if (name.endsWith(".txt")) {
                text.setText(read(file));
            } else if (name.endsWith(".html") || name.endsWith(".htm")) {
                text.setText(HtmlCompat.fromHtml(read(file), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                text.setText(file.getName());
            }
        } catch (IOException e) {
            text.setText(file.getName());
        }
        view = new ScrollView(activity) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                getPageListViewMovingPosition();
            }
        };
        view.addView(text);
        openFileFinish();
    }

    private static String read(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public View getView() {
        return view;
    }

    /** The text always wraps to the view's width, so there is no other size to fit. */
    public void setFitSize(int fitSize) {
    }

    /** Screens of text, at least 1 (1 until the view is laid out). */
    public int getPagesCount() {
        if (view == null) return 0;
        int screen = view.getHeight();
        if (screen == 0) return 1;
        return Math.max(1, (view.getChildAt(0).getHeight() + screen - 1) / screen);
    }

    /** 1-based number of the screen at the top of the view. */
    public int getCurrentPageNumber() {
        if (view == null) return 0;
        int screen = view.getHeight();
        return screen == 0 ? 1 : Math.min(getPagesCount(), view.getScrollY() / screen + 1);
    }

    public void dispose() {
        view = null;
    }
}
