/*
 * Turns connection events from the base client into service results. Status changes go straight to
 * notifier. A received binder is wrapped as a SamsungPayService, cached in service and then
 * delivered. notifier must be assigned before listener fires, or these calls throw
 * NullPointerException.
 */
package app.pay.ipc;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

public final class SamsungPayConnector extends BaseServiceClient implements StatusMarker {
    public ResultDispatcher notifier;
    public SamsungPayService service = null;

    public SamsungPayConnector(Context context) {
        super(context);
    }

    public final SamsungPayService onServiceBound(IBinder iBinder) {
        if (!hasBinder()) {
            Log.w("SPAYSDK:spayService", "service binder is null.");
        }
        // A null binder yields a null service, which is still cached and delivered.
        service = SamsungPayService.Stub.asInterface(iBinder);
        return service;
    }

    public ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onStatusChanged(ServiceStatus serviceStatus) {
            notifier.deliverResult(serviceStatus);
        }

        @Override
        public void onBinderReceived(IBinder iBinder) {
            SamsungPayConnector.this.onServiceBound(iBinder);
            notifier.deliver(service);
        }
    };
}
