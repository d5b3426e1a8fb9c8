package app.ads.interstitial;

import v2.w_2;

public final class OwnerListener implements b4.b_2.c_2 {
    public final int kind;
    public final NativeAdLoader loader;

    public OwnerListener(NativeAdLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void a(b4.b_2 ad) {
        switch (this.kind) {
            case 0:
                NativeAdLoader owner = this.loader;
                w_2.g(owner, "this$0");
                owner.nativeAd = ad;
                return;
            default:
                NativeAdLoader otherOwner = this.loader;
                w_2.g(otherOwner, "this$0");
                otherOwner.nativeAd = ad;
                return;
        }
    }
}
