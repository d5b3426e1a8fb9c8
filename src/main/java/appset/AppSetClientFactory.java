/*
 * Builder named in AppSetClient's API descriptor. It creates the AppSetServiceClient that connects
 * to the service, passing the context, looper, settings and connection listeners straight through.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AppSetClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
            Object obj, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The options argument is cast to NoOptions but not passed on, because the service client
        // takes no options.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        return new AppSetServiceClient(context, looper, settings, callbacks, listener);
    }
}
