package app.pay.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PartnerInfo implements Parcelable {
    public static final Creator<PartnerInfo> CREATOR = new Creator() {
        @Override
        public PartnerInfo createFromParcel(Parcel parcel) {
            return new PartnerInfo(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new PartnerInfo[i];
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

    /**
     * Reads in the order writeToParcel writes: serviceId, then data.
     */
    public PartnerInfo(Parcel parcel) {
        serviceId = parcel.readString();
        data = parcel.readBundle();
    }

    public PartnerInfo(String str, Bundle bundle) {
        serviceId = str;
        data = bundle;
    }

    @Override
    public String toString() {
        // data may be null and then prints as null.
        return "PartnerInfo{serviceId='" + serviceId + '\'' + ", data=" + data + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(serviceId);
        parcel.writeBundle(data);
    }
}
