/*
 * A Parcelable pair of an int code and a Bundle, written and read in one fixed order: the code
 * first, then the bundle.
 */
package app.pay.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Samsung Pay app's answer to queryResponse: a code (0 = done) and its data, e.g. the payment
 * credential under "credential".
 */
public class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            // Reads the bundle with this class's loader so Parcelable values inside it can be
            // recreated.
            return new Status(parcel.readInt(), parcel.readBundle(Status.class.getClassLoader()));
        }

        @Override
        public Status[] newArray(int i) {
            return new Status[i];
        }
    };

    public int code;
    public Bundle data;

    public Status(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        // Must stay after writeInt to match the read order in CREATOR.
        parcel.writeBundle(data);
    }
}
