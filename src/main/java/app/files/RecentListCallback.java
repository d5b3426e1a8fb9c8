package app.files;

import app.pdf.data.RecentPdf;
import com.alvoTia.data.StarredViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Given the recent entries for a path, rewrites the first one with its boolean flag set to false.
 */
public final class RecentListCallback extends ma.f_2 implements la.l_2 {
    public final StarredFragment host;

    public RecentListCallback(StarredFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        List<RecentPdf> list = (List) obj;
        v2.w_2.g(list, "recent");
        // An empty result makes no update; only the first entry is ever rewritten.
        if (!list.isEmpty()) {
            StarredFragment fragment = this.host;
            int i = StarredFragment.START_TAB;
            StarredViewModel viewModel = fragment.getViewModel();
            RecentPdf recentPDF = new RecentPdf(list.get(0).id, list.get(0).path, list.get(0).name, list.get(0).date, false, list.get(0).size);
            Objects.requireNonNull(viewModel);
            v2.w_2.g(recentPDF, "recentPDF");
            viewModel.repository.updateRecent(recentPDF);
        }
        return ca.k_2.a;
    }
}
