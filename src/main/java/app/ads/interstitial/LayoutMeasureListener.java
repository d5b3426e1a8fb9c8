package app.ads.interstitial;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NativeAdLoader loader;
    public final ConstraintLayout layout;
    public final FrameLayout adContainer;
    public final String adName;
    public final la.l_2<Boolean, ca.k_2> onResult;

    public LayoutMeasureListener(ConstraintLayout layout, NativeAdLoader loader, FrameLayout adContainer, String adName, String otherName, int otherValue, la.l_2<? super Boolean, ca.k_2> onResult) {
        this.layout = layout;
        this.loader = loader;
        this.adContainer = adContainer;
        this.adName = adName;
        this.onResult = (la.l_2<Boolean, ca.k_2>) onResult;
    }


    @Override
    public void onGlobalLayout() {
        int height = (int) (((float) this.layout.getMeasuredHeight()) / this.loader.activity.getResources().getDisplayMetrics().density);
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (height < 49) {
            this.layout.setVisibility(View.GONE);
        } else {
            this.loader.loadAd(this.layout, this.adContainer, height, this.adName, this.onResult);
        }
    }
}
