/*
 * Activates the fetched Firebase Remote Config values and writes them into static AppUtils fields
 * for other code to read. The key names differ from the field names, so each pairing of key and
 * field is fixed here.
 */
package app.ads.interstitial;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.pdf.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The success listener of the remote-config fetch started by MyApplication: copies the remote
 * ad switches into AppUtils.
 */
public final class RemoteConfigHandler implements OnSuccessListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;

    /**
     * kind is ignored.
     */
    public RemoteConfigHandler(FirebaseRemoteConfig remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
    }


    @Override
    public void onSuccess(Boolean activated) {
        Intrinsics.checkNotNullParameter(remoteConfig, "$mFirebaseRemoteConfig");
        // activate() returns a Task that completes later; the reads below use whatever values are
        // active when they run.
        remoteConfig.activate();
        // The long is narrowed to int, so a value outside the int range wraps.
        AppUtils.adCounter = (int) remoteConfig.getLong("ad_interstitial");
        // parseFloat throws NumberFormatException on a non-numeric string, which ends the method
        // and leaves every field below unchanged.
        AppUtils.dialogDimAmount = Float.parseFloat(remoteConfig.getString("native_home_round_percent"));
        AppUtils.accentAlpha = Float.parseFloat(remoteConfig.getString("native_doc_round_percent"));
        AppUtils.highlightAlpha = Float.parseFloat(remoteConfig.getString("native_language_round_percent"));
        String homeBtnColor = remoteConfig.getString("native_home_btn_color");
        Intrinsics.checkNotNullParameter(homeBtnColor, "<set-?>");
        AppUtils.primaryColor = homeBtnColor;

        String docBtnColor = remoteConfig.getString("native_doc_btn_color");
        Intrinsics.checkNotNullParameter(docBtnColor, "<set-?>");
        AppUtils.accentColor = docBtnColor;

        String languageBtnColor = remoteConfig.getString("native_language_btn_color");
        Intrinsics.checkNotNullParameter(languageBtnColor, "<set-?>");
        AppUtils.highlightColor = languageBtnColor;

        // These two shape values are read but not stored.
        remoteConfig.getLong("native_home_shape");
        remoteConfig.getLong("native_doc_shape");
        // Each of these longs is narrowed to int the same way as adCounter.
        AppUtils.pageLayout = (int) remoteConfig.getLong("native_language_shape");
        AppUtils.pageRotation = (int) remoteConfig.getLong("show_language_Screen");
        AppUtils.fitMode = (int) remoteConfig.getLong("showRemoteNativeMain");
        AppUtils.scaleMode = (int) remoteConfig.getLong("showRemoteNativeDoc");
        AppUtils.colorMode = (int) remoteConfig.getLong("reloadNativeAfter30Second");
        // Only fitMode is logged, as a check on the showRemoteNativeMain value.
        Log.i("RemoteConfigHandler", Intrinsics.stringPlus("remoteConfig: ", Integer.valueOf(AppUtils.fitMode)));
    }
}
