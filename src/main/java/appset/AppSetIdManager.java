/*
 * Combines a Play services AppSetClient with a process-wide LocalAppSetIdClient. getAppSetIdInfo
 * asks the Play services client first. It attaches to the returned task an AppSetIdFallback that
 * holds this manager.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import fallbacks.AppSetIdFallback;

/**
 * App set ID client holding the Play services client and the shared local client.
 */
public final class AppSetIdManager implements AppSetIdClient {

    public final AppSetIdClient client;

    public final AppSetIdClient delegate;

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return this.client.getAppSetIdInfo().k(
                new AppSetIdFallback(this));
    }

    public AppSetIdManager(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.b;
        this.client = new AppSetClient(context, availability);
        AppSetIdClient localClient;
        // The local client is created once per process from the application context.
        synchronized (LocalAppSetIdClient.class) {
            // Locking on the class makes the null check and the creation one step, so concurrent
            // constructors share one instance. A null context fails the precondition here, before
            // any local client is made.
            Preconditions.checkNotNull(context, "Context must not be null");
            if (LocalAppSetIdClient.instance == null) {
                LocalAppSetIdClient.instance = new LocalAppSetIdClient(context.getApplicationContext());
            }
            localClient = LocalAppSetIdClient.instance;
        }
        this.delegate = localClient;
    }
}
