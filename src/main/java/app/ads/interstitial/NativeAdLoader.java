/*
 * Loads a native ad and shows or hides a screen's ad container depending on the outcome.
 * loadNativeAd sizes the frame and defers the work to LayoutMeasureListener until the layout is
 * measured, handing it a result callback that discards its argument. loadAd builds the AdLoader:
 * OwnerListener is registered as the receiver of the native ad, and ContainerAdListener reacts to
 * load success or failure. The nativeAd field is what onAdLoaded puts into the new ad view, so it
 * is state shared across these listeners.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads one native ad into an ad container of a screen; a container whose ad does not load is
 * hidden.
 */
public final class NativeAdLoader {
    public final Activity activity;
    /**
     * The same activity object, kept as a Context for AdLoader.Builder.
     */
    public final Context context;
    public NativeAd nativeAd;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Gives the frame the ad's height, then loads once the container has been measured (see
     * LayoutMeasureListener).
     */
    public void loadNativeAd(ConstraintLayout layout, FrameLayout adContainer, int heightDp, String adUnitId, String otherName, int otherValue) {
        // Converts dp to pixels with the screen density and truncates the result. For example, 120
        // dp at density 2.0 gives a minimum height of 240 px.
        adContainer.setMinimumHeight((int) (heightDp * activity.getResources().getDisplayMetrics().density));
        // The listener hangs on the layout's view tree observer; the callback passed here returns
        // Unit and ignores whether the ad loaded.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMeasureListener(layout, this, adContainer, adUnitId, otherName, otherValue, loaded -> Unit.INSTANCE));
    }

    public void loadAd(ConstraintLayout layout, FrameLayout adContainer, int heightDp, String adUnitId, Function1<? super Boolean, Unit> onResult) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new OwnerListener(this, 1))
                .withAdListener(new ContainerAdListener(layout, adContainer, heightDp, onResult))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        // The request carries default settings; the result arrives later through the listeners set
        // on the builder.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded ad in the frame, or hides the container when none loads. */
    public final class ContainerAdListener extends AdListener {
        public final ConstraintLayout layout;
        public final FrameLayout adContainer;
        public final int heightDp;
        /**
         * Called with false after the container is hidden, or with true after the ad view has been
         * added and the container shown.
         */
        public final Function1<? super Boolean, Unit> onResult;

        public ContainerAdListener(ConstraintLayout layout, FrameLayout adContainer, int heightDp, Function1<? super Boolean, Unit> onResult) {
            this.layout = layout;
            this.adContainer = adContainer;
            this.heightDp = heightDp;
            this.onResult = onResult;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.i("SingleAdsStatus", "onAdFailedToLoad native: " + error.getMessage());
            // GONE rather than INVISIBLE, so the empty container takes no space in the screen.
            layout.setVisibility(View.GONE);
            onResult.invoke(false);
        }

        @Override
        public void onAdLoaded() {
            NativeAdView adView = new NativeAdView(activity);
            adView.setNativeAd(nativeAd);
            // Clearing the frame first keeps at most one ad view in it, even if the listener fires
            // more than once.
            adContainer.removeAllViews();
            // The width fills the frame and the height is the dp value in pixels again. For
            // example, 120 dp at density 3.0 gives 360 px.
            adContainer.addView(adView, FrameLayout.LayoutParams.MATCH_PARENT, (int) (heightDp * activity.getResources().getDisplayMetrics().density));
            layout.setVisibility(View.VISIBLE);
            onResult.invoke(true);
        }
    }
}
