/*
 * An ad listener tied to one ConstraintLayout that holds an ad. A failed load hides that whole
 * container. A successful load raises the static MainFragment.nativeAdEnabled flag and hides the
 * layout's loading_ad text. Closed, impression and opened events only call the base class and log
 * under the Expandable tag.
 */
package app.files;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ExpandableAdListener extends AdListener {
    /**
     * The container that the load callbacks hide, and in which the loading label is looked up.
     */
    public final /* synthetic */ ConstraintLayout adLayout;

    public ExpandableAdListener(ConstraintLayout constraintLayout) {
        this.adLayout = constraintLayout;
    }

    @Override // AdListener
    public void onAdClosed() {
        super.onAdClosed();
        Log.i("Expandable", "onAdClosed: ");
    }

    @Override // AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        ConstraintLayout constraintLayout = this.adLayout;
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        // GONE rather than INVISIBLE, so the empty ad slot takes no space in the surrounding
        // layout.
        constraintLayout.setVisibility(View.GONE);
        Log.i("Expandable", Intrinsics.stringPlus("onAdFailedToLoad: ", loadAdError.getMessage()));
    }

    @Override // AdListener
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("Expandable", "onAdImpression: ");
    }

    @Override // AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // Sets the static MainFragment.nativeAdEnabled flag; it is never reset here.
        MainFragment.nativeAdEnabled = true;
        TextView textView = (TextView) this.adLayout.findViewById(R.id.loading_ad);
        // The layout may have no loading_ad child; in that case only the flag and the log change.
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        Log.i("Expandable", "onAdLoaded: ");
    }

    @Override // AdListener
    public void onAdOpened() {
        super.onAdOpened();
        Log.i("Expandable", "onAdOpened: ");
    }
}
