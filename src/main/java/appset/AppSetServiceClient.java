/*
 * GmsClient subclass that binds to the app set service in Google Play services. It names the
 * service descriptor and the start action, and requires the same minimum version that AppSetClient
 * checks before calling. It lists its API features and wraps the bound IBinder in an
 * AppSetServiceProxy.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AppSetServiceClient extends GmsClient {

    public AppSetServiceClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 300, settings, callbacks, listener);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return h4.g_2.b;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AppSetServiceProxy proxy;
        // A null binder gives a null interface. If the binder already exposes an
        // AppSetServiceProxy for this descriptor locally, that object is returned as is; otherwise
        // a new proxy wraps the binder.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface(
                    "com.google.android.gms.appset.internal.IAppSetService");

            if (queryLocalInterface instanceof AppSetServiceProxy) {
                return (AppSetServiceProxy) queryLocalInterface;
            }
            proxy = new AppSetServiceProxy(iBinder);
        }

        return proxy;
    }

    @Override
    public final boolean y() {
        return true;
    }
}
