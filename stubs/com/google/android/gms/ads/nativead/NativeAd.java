// Stand-in for Google Mobile Ads (not served): a native ad; the stand-in never delivers one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
