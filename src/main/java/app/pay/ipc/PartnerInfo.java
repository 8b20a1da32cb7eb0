/*
 * Parcelable carrier of a service id and an extras Bundle that is passed to the payment service.
 * writeToParcel and the Parcel constructor must keep the same field order, string first and then
 * Bundle. CREATOR rebuilds instances from a parcel through that constructor.
 */
package app.pay.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PartnerInfo implements Parcelable {
    public static final Creator<PartnerInfo> CREATOR = new Creator<PartnerInfo>() {
        @Override
        public PartnerInfo createFromParcel(Parcel parcel) {
            return new PartnerInfo(parcel);
        }

        @Override
        public PartnerInfo[] newArray(int size) {
            return new PartnerInfo[size];
        }
    };
    public Bundle data;
    public String serviceId;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getServiceId() {
        return serviceId;
    }

    public PartnerInfo(Parcel parcel) {
        serviceId = parcel.readString();
        data = parcel.readBundle();
    }

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PartnerInfo{serviceId='" + serviceId + '\'' + ", data=" + data + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // SamsungPayService.Stub.Proxy writes these two values inline in this same order, so any
        // change here must be mirrored there.
        parcel.writeString(serviceId);
        parcel.writeBundle(data);
    }
}
