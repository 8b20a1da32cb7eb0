/*
 * Stand-in for the Samsung Pay app's partner service on the device (the binder behind
 * app.pay.ipc.SamsungPayService): it reports ready and answers a payment sheet (queryResponse) with
 * a credential for the sheet's order and amount. A test binds it with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindService.
 */
package com.samsung.android.spay;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import org.json.JSONObject;

import java.util.UUID;

import app.pay.ipc.Status;

public class PartnerService extends Binder {
    private static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.v2.ISSamsungPay";

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            Bundle sheet = null;
            if (data.readInt() != 0) {
                data.readString();
                sheet = data.readBundle(getClass().getClassLoader());
            }
            reply.writeNoException();
            reply.writeInt(1);
            answer(sheet).writeToParcel(reply, 0);
            return true;
        } else if (code == 3) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    private Status answer(Bundle sheet) {
        Bundle result = new Bundle();
        if (sheet == null || sheet.getString("totalPrice") == null) {
            return new Status(-1, result);
        }
        try {
            JSONObject credential = new JSONObject()
                    .put("orderNumber", sheet.getString("orderNumber"))
                    .put("amount", sheet.getString("totalPrice"))
                    .put("currency", sheet.getString("currencyCode"))
                    .put("token", Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.NO_WRAP));
            result.putString("credential", credential.toString());
            return new Status(0, result);
        } catch (Exception e) {
            return new Status(-1, result);
        }
    }
}
