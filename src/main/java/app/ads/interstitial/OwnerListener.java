/*
 * Stores a newly loaded native ad in its NativeAdLoader's nativeAd field, replacing any ad held
 * there.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final NativeAdLoader loader;

    public OwnerListener(NativeAdLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Both branches do the same thing, so kind never changes the outcome; any value other than
        // 0 takes the default branch.
        switch (this.kind) {
            case 0:
                NativeAdLoader owner = this.loader;
                // Throws if the loader is null, before nativeAd is assigned.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.nativeAd = ad;
                return;
            default:
                NativeAdLoader otherOwner = this.loader;
                Intrinsics.checkNotNullParameter(otherOwner, "this$0");
                otherOwner.nativeAd = ad;
                return;
        }
    }
}
