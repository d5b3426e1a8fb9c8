package app.ads.interstitial;

import android.os.CountDownTimer;
import android.util.Log;

import v2.w_2;

public final class InterstitialAdListener extends x3.b_2 {
    @Override
    public void onAdFailedToLoad(n3.k_2 adError) {
        w_2.g(adError, "adError");
        Log.d("InterstitialADTag", adError.b);
        InterstitialHelper.normalAd = null;
        InterstitialHelper.adLoading = false;
        CountDownTimer countDownTimer = InterstitialHelper.timeoutTimer;
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
        Log.i("InterstitialADTag", w_2.k("onAdFailedToLoad low: ", adError.b));
        Log.i("InterstitialADLOG", "low ad failed, Normal");
    }


    @Override
    public void onAdLoaded(Object ad) {
        x3.a_2 interstitialAd = (x3.a_2) ad;
        w_2.g(interstitialAd, "interstitialAd");
        Log.i("InterstitialADTag", "onAdLoaded low");
        Log.i("InterstitialADLOG", "low ad loaded, Normal");
        InterstitialHelper.normalAd = interstitialAd;
        InterstitialHelper.adLoading = false;
    }
}
