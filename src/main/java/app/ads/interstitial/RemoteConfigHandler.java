package app.ads.interstitial;

import android.util.Log;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import app.pdf.util.AppUtilsKt;

import v2.w_2;

public final class RemoteConfigHandler implements n5.f_2, n5.h_2, n5.a_2 {
    public final s8.a_2 remoteConfig;

    public RemoteConfigHandler(s8.a_2 remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
    }


    @Override
    public void a(Object obj) {
        Void it = (Void) obj;
        w_2.g(remoteConfig, "$mFirebaseRemoteConfig");
        remoteConfig.a();
        AppUtilsKt appUtilsKt = AppUtilsKt.INSTANCE;
        AppUtilsKt.adCounter = (int) remoteConfig.c("ad_interstitial");
        AppUtilsKt.dialogDimAmount = Float.parseFloat(remoteConfig.d("native_home_round_percent"));
        AppUtilsKt.hoverDimAmount = Float.parseFloat(remoteConfig.d("native_doc_round_percent"));
        AppUtilsKt.pressedDimAmount = Float.parseFloat(remoteConfig.d("native_language_round_percent"));
        String homeBtnColor = remoteConfig.d("native_home_btn_color");
        w_2.g(homeBtnColor, "<set-?>");
        AppUtilsKt.primaryColor = homeBtnColor;

        String docBtnColor = remoteConfig.d("native_doc_btn_color");
        w_2.g(docBtnColor, "<set-?>");
        AppUtilsKt.accentColor = docBtnColor;

        String languageBtnColor = remoteConfig.d("native_language_btn_color");
        w_2.g(languageBtnColor, "<set-?>");
        AppUtilsKt.highlightColor = languageBtnColor;

        remoteConfig.c("native_home_shape");
        remoteConfig.c("native_doc_shape");
        AppUtilsKt.pageLayout = (int) remoteConfig.c("native_language_shape");
        AppUtilsKt.pageRotation = (int) remoteConfig.c("show_language_Screen");
        AppUtilsKt.fitMode = (int) remoteConfig.c("showRemoteNativeMain");
        AppUtilsKt.scaleMode = (int) remoteConfig.c("showRemoteNativeDoc");
        AppUtilsKt.colorMode = (int) remoteConfig.c("reloadNativeAfter30Second");
        Log.i("Fsdkljflewr", w_2.k("remoteConfig: ", (Object) Integer.valueOf(AppUtilsKt.fitMode)));
    }

    @Override
    public n5.i_2 b(Object obj) {
        Void it = (Void) obj;
        return remoteConfig.a();
    }

    @Override
    public Object c(n5.i_2 task) {
        boolean success = false;
        s8.a_2 config = remoteConfig;
        Objects.requireNonNull(config);
        if (task.q()) {
            t8.b_2 activatedCache = config.d;
            synchronized (activatedCache) {
                activatedCache.c = n5.l_2.e(null);
            }
            t8.e_2 storage = activatedCache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.m() != null) {
                JSONArray jSONArray = ((t8.c_2) task.m()).d;
                if (config.b != null) {
                    try {
                        config.b.c(s8.a_2.e(jSONArray));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (h7.a_2 e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", (Throwable) e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            success = true;
        }
        return success;
    }
}
