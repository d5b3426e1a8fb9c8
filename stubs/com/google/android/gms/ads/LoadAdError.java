// Stand-in for Google Mobile Ads (not served): every load of the stand-in fails with this no-fill error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
