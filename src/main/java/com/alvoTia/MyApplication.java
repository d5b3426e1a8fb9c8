/*
 * Starts the app process: applies the stored night-mode choice, initializes Firebase and Mobile
 * Ads, creates the app-open and billing managers, then registers remote config defaults and starts
 * a fetch handled asynchronously. Last, it runs PackageStartupTask to completion on the calling
 * thread, so onCreate returns only after that task finishes, and any failure it raises propagates
 * unchanged.
 */
package com.alvoTia;

import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.advertisment.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.interstitial.BillingManager;
import app.ads.interstitial.RemoteConfigHandler;

import app.di.BaseApplication;

import app.pdf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import startup.PackageStartupTask;

import app.pdf.util.VtkPreferences;

public final class MyApplication extends BaseApplication {
    public VtkPreferences pref;

    public MyApplication() {
        new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // pref is not assigned in this class, so it must already be set by the time super.onCreate
        // returns.
        if (pref.getBoolean("NIGHT_MODE", false)) {
            // 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO; a missing key means light mode.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        try {
            // If Firebase initialization throws, Mobile Ads is skipped too; either failure is only
            // logged and startup continues.
            FirebaseApp.initializeApp(this);
            MobileAds.initialize(this);
        } catch (Exception e) {
            Log.i("Logs", "Mobile Ads Initialization " + e.getMessage());
        }
        new AppOpenManager(this);
        new BillingManager(this);
        // Remote config answers the app's own values wherever its server gives none.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(remoteConfigDefaults());
        // The handler runs only when fetch and activation succeed; a failed fetch leaves the
        // registered defaults in effect.
        remoteConfig.fetchAndActivate().addOnSuccessListener(new RemoteConfigHandler(remoteConfig, 0));
        String packageName = getApplicationContext().getPackageName();
        try {
            // Runs the startup task on an event loop of the current thread and blocks until it completes.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PackageStartupTask(this, packageName, null));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Values are read from AppUtils static fields on each call; keys must match the server's
     * parameter names exactly, including case.
     */
    private static Map<String, Object> remoteConfigDefaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("ad_interstitial", AppUtils.adCounter);
        defaults.put("native_home_round_percent", AppUtils.dialogDimAmount);
        defaults.put("native_doc_round_percent", AppUtils.accentAlpha);
        defaults.put("native_language_round_percent", AppUtils.highlightAlpha);
        defaults.put("native_home_btn_color", AppUtils.primaryColor);
        defaults.put("native_doc_btn_color", AppUtils.accentColor);
        defaults.put("native_language_btn_color", AppUtils.highlightColor);
        defaults.put("native_language_shape", AppUtils.pageLayout);
        defaults.put("show_language_Screen", AppUtils.pageRotation);
        defaults.put("showRemoteNativeMain", AppUtils.fitMode);
        defaults.put("showRemoteNativeDoc", AppUtils.scaleMode);
        defaults.put("reloadNativeAfter30Second", AppUtils.colorMode);
        return defaults;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and T is inferred as RuntimeException at the call
        // site, so checked throwables pass through undeclared.
        throw (T) thrown;
    }
}
