/*
 * Google Play services client for the app set ID API. A static API descriptor pairs
 * AppSetClientFactory with a client key. getAppSetIdInfo first checks that Play services is
 * available at a minimum version. If it is, it submits a task API call whose remote work is an
 * AppSetIdRemoteCall bound to this client. Otherwise it returns a task that has already failed.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remotecalls.AppSetIdRemoteCall;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {

    public static final Api<Api.ApiOptions.NoOptions> API;

    public final Context context;

    public final GoogleApiAvailabilityLight apiAvailability;

    static {
        Api.ClientKey<AppSetServiceClient> clientKey = new Api.ClientKey<>();
        AppSetClientFactory factory =
                new AppSetClientFactory();
        // The name, builder and key are fixed once in the static initializer and shared by every
        // instance.
        API = new Api<>("AppSet.API", factory, clientKey);
    }

    public AppSetClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.apiAvailability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // isGooglePlayServicesAvailable returns 0 only when Play services is present at this
        // version or later. This is the same minimum that AppSetServiceClient reports from
        // getMinApkVersion.
        if (this.apiAvailability.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
            TaskApiCall.Builder chainedTaskParams = new TaskApiCall.Builder<>();
            chainedTaskParams.c = new Feature[]{h4.g_2.a};
            chainedTaskParams.a = new AppSetIdRemoteCall(this);
            chainedTaskParams.b = false;
            chainedTaskParams.d = 27601;
            return c(0, chainedTaskParams.build());
        }
        // When the check fails, no call reaches the service, and the caller gets a task failed
        // with an ApiException carrying status code 17.
        return Tasks.forException(new ApiException(new Status(17, null)));
    }
}
