/*
 * Client-side binder proxy that forwards extraction callbacks to a remote
 * IAssetPackExtractionServiceCallback by writing each Bundle into a Parcel and sending it as a
 * transaction.
 */
package play.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackExtractionCallbackProxy extends ipc.BaseProxy implements AssetPackExtractionCallback {
    public AssetPackExtractionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 2);
    }

    @Override
    public final void onExtractionProgress(Bundle bundle, Bundle bundle2) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, bundle2);
        // The receiving side must dispatch on these same codes: 2 for progress, 3 for status, 4
        // for error. They do not follow the order in which the interface declares its methods.
        sendTransaction(2, data);
    }

    @Override
    public final void onExtractionStatus(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        sendTransaction(3, data);
    }

    @Override
    public final void onExtractionError(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        sendTransaction(4, data);
    }
}
