/*
 * Star-icon action for the recent list. When invoked, it posts the "star_PDF" analytic through the
 * adapter's activity, then passes the captured RecentPdf to onStarClick, leaving the change itself
 * to that callback.
 */
package app.adapters;

import app.pdf.data.RecentPdf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StarClickAction extends Lambda implements Function0 {
    public final RecentPdf $pdfItem;
    public final RecentListAdapter this$0;

    public StarClickAction(RecentListAdapter pdfListAdapter2, RecentPdf pdF) {
        super(0);
        this.this$0 = pdfListAdapter2;
        this.$pdfItem = pdF;
    }

    @Override
    public final Object invoke() {
        this.this$0.activity.postAnalytic("star_PDF");
        RecentListAdapter pdfListAdapter2 = this.this$0;
        pdfListAdapter2.onStarClick.invoke(this.$pdfItem);
        return Unit.INSTANCE;
    }
}
