/*
 * connect stores the listener and binds by action and package; a refused bind reports NOT_FOUND
 * right away, while an accepted one later stores the binder and passes it on. disconnect clears
 * the binder before unbinding, which keeps onServiceDisconnected silent afterwards.
 */
package app.pay.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds the Samsung Pay app's partner service and hands its binder, or the failure, to a
 * ConnectionListener.
 */
public abstract class BaseServiceClient implements ServiceConnection {
    public static final String SPAY_PACKAGE = "com.samsung.android.spay";
    public static final String SPAY_SERVICE_ACTION = "com.samsung.android.spay.sdk.v2.service";

    public final Context context;
    public IBinder binder;
    public ConnectionListener connectionListener;

    public BaseServiceClient(Context context) {
        this.context = context;
    }

    /**
     * True only between onServiceConnected and either disconnect or a lost service.
     */
    public boolean hasBinder() {
        return binder != null;
    }

    public void connect(ConnectionListener listener) {
        // Set before binding, since onServiceConnected and the NOT_FOUND report both use it.
        connectionListener = listener;
        Intent intent = new Intent(SPAY_SERVICE_ACTION).setPackage(SPAY_PACKAGE);
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            listener.onStatusChanged(ServiceStatus.NOT_FOUND);
        }
    }

    public void disconnect() {
        binder = null;
        // Only valid after a bind that succeeded; unbinding a connection that was never bound
        // throws IllegalArgumentException.
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        connectionListener.onBinderReceived(service);
    }

    /** The service went away while bound; after disconnect() (binder already null) nothing is told. */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (binder != null) {
            binder = null;
            connectionListener.onStatusChanged(ServiceStatus.DISCONNECTED);
        }
    }
}
