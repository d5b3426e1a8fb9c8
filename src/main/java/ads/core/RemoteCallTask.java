/*
 * Worker task that forwards one event to a remote ad listener, but only while the forwarder's
 * target is set; a RemoteException from that call is logged as a warning and dropped.
 */
package ads.core;

import android.os.RemoteException;

public final class RemoteCallTask extends WorkerTask {
    public final AdEventForwarder owner;
    public final client.RemoteAdListener listener;

    public RemoteCallTask(AdEventForwarder owner, client.RemoteAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        if (this.owner.target != null) {
            try {
                this.listener.notifyEvent();
            } catch (RemoteException e) {
                AdsLog.warn("#007 Could not call remote method.", e);
            }
        }
    }
}
