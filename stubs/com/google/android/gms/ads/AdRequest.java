// Stand-in for Google Mobile Ads (not served): a request carries nothing, every load with it ends in no fill.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
