/*
 * Declares a binder interface with no methods of its own. Its Stub is a local Binder that
 * registers itself under a fixed descriptor. It answers the interface-descriptor query itself and
 * passes every other transaction code to Binder's default handling.
 */
package app.pay.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PartnerAppDeathDetector extends IInterface {
    abstract class Stub extends Binder implements PartnerAppDeathDetector {

        public Stub() {
            // Registering this object as the local interface lets queryLocalInterface with the
            // same descriptor return it directly inside this process.
            attachInterface(this, "com.samsung.android.sdk.samsungpay.v2.ISPartnerAppDeathDetector");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.samsung.android.sdk.samsungpay.v2.ISPartnerAppDeathDetector");
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
