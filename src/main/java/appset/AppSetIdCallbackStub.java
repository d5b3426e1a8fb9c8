/*
 * Turns the service's Binder reply into the outcome of a pending task held by the
 * AppSetTaskHandler subclass. Only transaction code 1 is handled. It reads an optional Status and
 * an optional ID parcel, and builds an AppSetIdInfo from the parcel when present. It passes that
 * info to the completion source when the status code is zero or less, and an ApiException built
 * from the status otherwise.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Binder stub that receives a Status and an optional app set ID from the AppSet service. */
public class AppSetIdCallbackStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        Status status;
        // Codes above 16777215 (0xFFFFFF, the last user transaction code) go to Binder's own
        // handling first. Codes in the user range must carry this interface's descriptor, which
        // enforceInterface checks.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast assumes this stub is an AppSetIdCallback, and code 1 further needs it to be an
        // AppSetTaskHandler.
        AppSetIdCallback este = (AppSetIdCallback) this;
        if (code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int parcelVersion = AppSetParcels.version;
            // Each optional parcelable is preceded by an int flag: 0 means absent and gives null,
            // and any other value means the object follows.
            if (data.readInt() == 0) {
                status = null;
            } else {
                status = (Status) Status.CREATOR.createFromParcel(data);
            }
            Parcelable.Creator<h4.e_2> creator2 = h4.e_2.CREATOR;
            h4.e_2 createFromParcel = data.readInt() == 0 ? null : (h4.e_2) h4.e_2.CREATOR.createFromParcel(data);
            AppSetTaskHandler appSetTaskHandler = (AppSetTaskHandler) este;

            AppSetIdInfo appSetIdInfo;
            if (createFromParcel == null) {
                appSetIdInfo = null;
            } else {
                appSetIdInfo = new AppSetIdInfo(createFromParcel.b, createFromParcel.c);
            }

            TaskCompletionSource<AppSetIdInfo> source = appSetTaskHandler.taskSource;
            int statusCode = status.c;
            // A status code of 0 passes on the info, which may itself be null. A positive code
            // fails the task with the status wrapped in an ApiException.
            if (statusCode <= 0) {
                source.a.u(appSetIdInfo);
            } else {
                ApiException exception = new ApiException(status);
                source.a.t(exception);
            }
            return true;
        }
        // Any other transaction code is reported as unhandled.
        return false;
    }

    public AppSetIdCallbackStub() {
        super();
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
