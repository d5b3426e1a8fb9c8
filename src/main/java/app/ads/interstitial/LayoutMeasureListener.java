/*
 * Waits for a layout pass to learn how tall the ad's ConstraintLayout is, then either hides it or
 * asks NativeAdLoader to load a native ad sized to that height. It acts once, because it removes
 * itself on its first callback.
 */
package app.ads.interstitial;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NativeAdLoader loader;
    public final ConstraintLayout layout;
    public final FrameLayout adContainer;
    public final String adName;
    public final Function1<Boolean, Unit> onResult;

    /**
     * otherName and otherValue are accepted but never stored or used.
     */
    public LayoutMeasureListener(ConstraintLayout layout, NativeAdLoader loader, FrameLayout adContainer, String adName, String otherName, int otherValue, Function1<? super Boolean, Unit> onResult) {
        this.layout = layout;
        this.loader = loader;
        this.adContainer = adContainer;
        this.adName = adName;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }


    @Override
    public void onGlobalLayout() {
        // Converts pixels to dp; for example 150 px at density 3.0 gives 50 dp, which passes the
        // check, while 144 px gives 48 dp and hides the layout.
        int height = (int) (((float) this.layout.getMeasuredHeight()) / this.loader.activity.getResources().getDisplayMetrics().density);
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Below 49 dp the layout is set to GONE and onResult is not called.
        if (height < 49) {
            this.layout.setVisibility(View.GONE);
        } else {
            this.loader.loadAd(this.layout, this.adContainer, height, this.adName, this.onResult);
        }
    }
}
