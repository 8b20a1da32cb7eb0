/*
 * BaseServiceClient calls onBinderReceived after binding, onStatusChanged on a refused bind or
 * lost service.
 */
package app.pay.ipc;

import android.os.IBinder;

/** Told by a BaseServiceClient of the binder it received or of a status change. */
public interface ConnectionListener {
    void onStatusChanged(ServiceStatus serviceStatus);

    void onBinderReceived(IBinder iBinder);
}
