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
         * Codes must match the receiving side's numbering; code 2 is not used by this proxy.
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Token first, then a 1/0 presence flag, then serviceId and data; the receiver
                    // reads them in this same order.
                    obtain.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
                    if (partnerInfo != null) {
                        obtain.writeInt(1);
                        obtain.writeString(partnerInfo.serviceId);
                        obtain.writeBundle(partnerInfo.data);
                    } else {
                        obtain.writeInt(0);
                    }
                    remote.transact(TRANSACTION_queryResponse, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote, before the reply payload is
                    // read.
                    obtain2.readException();
                    // A nonzero flag means a Status follows; zero yields null.
                    return obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void registerCallback(PartnerInfo partnerInfo, List<String> list, ResultCallback resultCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
                    if (partnerInfo != null) {
                        obtain.writeInt(1);
                        obtain.writeString(partnerInfo.serviceId);
                        obtain.writeBundle(partnerInfo.data);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The list and the callback binder follow the partner info; a null callback is
                    // sent as a null binder.
                    obtain.writeStringList(list);
                    obtain.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    remote.transact(TRANSACTION_registerCallback, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * A null binder gives null; a local binder returns its own object, and any other binder is
         * wrapped in a Proxy.
         */
        public static SamsungPayService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof SamsungPayService)) ? new Proxy(iBinder) : (SamsungPayService) queryLocalInterface;
        }
    }
}
