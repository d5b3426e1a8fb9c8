/*
 * Binder proxy that sends review requests to a remote IInAppReviewService.
 */
package play.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InAppReviewServiceProxy extends ipc.BaseProxy implements InAppReviewService {
    public InAppReviewServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService", 2);
    }

    @Override
    public final void requestReview(String str, Bundle bundle, InAppReviewCallback callback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeParcelable(data, bundle);
        // The callback is sent as a binder reference so the service can call back into this
        // process; the cast throws ClassCastException if the callback is not also an IBinder.
        data.writeStrongBinder((IBinder) callback);
        sendTransaction(2, data);
    }
}
