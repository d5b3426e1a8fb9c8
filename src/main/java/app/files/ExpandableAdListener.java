package app.files;

import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import n3.b_2;
import n3.k_2;

/**
 * Ad callbacks for an expandable ad container; they hide the container on failure and hide the
 * loading label on success.
 */
public final class ExpandableAdListener extends b_2 {
    public final /* synthetic */ ConstraintLayout adLayout;

    public ExpandableAdListener(ConstraintLayout constraintLayout) {
        this.adLayout = constraintLayout;
    }

    @Override // n3.b_2
    public void onAdClosed() {
        super.onAdClosed();
        Log.i("Expandable", "onAdClosed: ");
    }

    @Override // n3.b_2
    public void onAdFailedToLoad(k_2 loadAdError) {
        v2.w_2.g(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        ConstraintLayout constraintLayout = this.adLayout;
        v2.w_2.g(constraintLayout, "<this>");
        // Visibility 8 is View.GONE, so a failed ad takes up no layout space.
        constraintLayout.setVisibility(8);
        Log.i("Expandable", v2.w_2.k("onAdFailedToLoad: ", loadAdError.b));
    }

    @Override // n3.b_2
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("Expandable", "onAdImpression: ");
    }

    @Override // n3.b_2
    public void onAdLoaded() {
        super.onAdLoaded();
        // Sets the static MainFragment.adLoaded flag; it is never reset here.
        MainFragment.adLoaded = true;
        TextView textView = (TextView) this.adLayout.findViewById(R.id.loading_ad);
        if (textView != null) {
            textView.setVisibility(8);
        }
        Log.i("Expandable", "onAdLoaded: ");
    }

    @Override // n3.b_2
    public void onAdOpened() {
        super.onAdOpened();
        Log.i("Expandable", "onAdOpened: ");
    }
}
