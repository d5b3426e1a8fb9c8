/*
 * One-argument callback for a StarredPdf, callable from Kotlin as a function. It passes the item
 * to the starred view model's addStarred, then shows a short fileNotExisted toast.
 */
package app.files;

import android.widget.Toast;

import app.pdf.data.StarredPdf;
import com.pdfviewer.pdfreader.eagle.apps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MissingFileAction extends Lambda<Unit> implements Function1<StarredPdf, Unit> {
    public final StarredFragment fragment;

    public MissingFileAction(StarredFragment starredFragment) {
        super(1);
        this.fragment = starredFragment;
    }

    @Override
    public Unit invoke(StarredPdf starredPdf) {
        StarredPdf item = starredPdf;
        StarredFragment starredFragment = this.fragment;
        int tab = StarredFragment.START_TAB;
        // The view model update runs before the toast, so the item is handed on even if the
        // message cannot be shown.
        starredFragment.getViewModel().addStarred(item);
        Toast.makeText(this.fragment.requireContext(), this.fragment.getResources().getString(R.string.fileNotExisted), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
