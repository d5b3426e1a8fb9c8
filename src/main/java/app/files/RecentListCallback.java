package app.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.pdf.data.RecentPdf;
import com.alvoTia.data.StarredViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Given the recent entries for a path, rewrites the first one with its boolean flag set to false.
 */
public final class RecentListCallback extends Lambda implements Function1 {
    public final StarredFragment host;

    public RecentListCallback(StarredFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        List<RecentPdf> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "recent");
        // An empty result makes no update; only the first entry is ever rewritten.
        if (!list.isEmpty()) {
            StarredFragment fragment = this.host;
            int i = StarredFragment.START_TAB;
            StarredViewModel viewModel = fragment.getViewModel();
            RecentPdf recentPDF = new RecentPdf(list.get(0).id, list.get(0).pdfName, list.get(0).pdfPath, list.get(0).sizeTime, false, list.get(0).extension);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(recentPDF, "recentPDF");
            viewModel.repository.updateRecent(recentPDF);
        }
        return Unit.INSTANCE;
    }
}
