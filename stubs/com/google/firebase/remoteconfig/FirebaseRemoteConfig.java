// Stand-in for Firebase Remote Config (not served): no server; it answers the defaults the app sets,
// and a fetch completes at once with success (play-services-tasks' Tasks).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The default for the key, or 0 when there is none or it is no number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(String.valueOf(defaults.get(key)));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The default for the key, or "" when there is none. */
    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
