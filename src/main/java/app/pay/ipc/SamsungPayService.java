/*
 * Client side of a binder interface to the payment service, with two calls. asInterface returns
 * the in-process implementation when the binder has one, and otherwise wraps the binder in Proxy.
 * Proxy marshals each call into a Parcel, sends it with transact under a fixed code and rethrows
 * any exception written by the remote side. It releases both parcels afterwards.
 */
package app.pay.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface SamsungPayService extends IInterface {

    Status queryResponse(PartnerInfo partnerInfo) throws RemoteException;

    void registerCallback(PartnerInfo partnerInfo, List<String> list, ResultCallback resultCallback) throws RemoteException;

    abstract class Stub extends Binder implements SamsungPayService {

        /**
         * These codes select the remote method and must match the service's numbering.
         */
        static final int TRANSACTION_queryResponse = 1;
        static final int TRANSACTION_registerCallback = 3;

        public static class Proxy implements SamsungPayService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public Status queryResponse(PartnerInfo partnerInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
                    // Presence flag 1 is followed by serviceId and the Bundle, in the same order
                    // as PartnerInfo.writeToParcel; a null PartnerInfo is sent as a single 0.
                    if (partnerInfo != null) {
                        data.writeInt(1);
                        data.writeString(partnerInfo.serviceId);
                        data.writeBundle(partnerInfo.data);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_queryResponse, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result is read.
                    reply.readException();
                    // The reply mirrors the request: flag 0 gives null, and any other value means
                    // a Status follows and is read through its CREATOR.
                    return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerCallback(PartnerInfo partnerInfo, List<String> list, ResultCallback resultCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
                    if (partnerInfo != null) {
                        data.writeInt(1);
                        data.writeString(partnerInfo.serviceId);
                        data.writeBundle(partnerInfo.data);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStringList(list);
                    // A missing callback is sent as a null binder.
                    data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    remote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static SamsungPayService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
            // Same-process callers get the real object with no parceling. Any other binder,
            // including one whose local interface is of another type, is wrapped in Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof SamsungPayService)) ? new Proxy(iBinder) : (SamsungPayService) queryLocalInterface;
        }
    }
}
