package com.garrovo.my2c2psdk.cores;

import android.content.Context;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.callbacks.PaymentOptionListener;
import com.garrovo.my2c2psdk.connections.PaymentCrypto;
import com.garrovo.my2c2psdk.connections.PaymentLoader;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import g.e.c.k_2;
import g.e.c.l_2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

public class MerchantDetailsCallback extends PaymentLoader.PaymentLoaderCallbacks {
    public final My3DSActivity activity;

    public MerchantDetailsCallback(My3DSActivity activity, Context context, Map postData, String url, boolean retryOnException) {
        super(context, postData, url, retryOnException);
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(e.r.b.b<JSONObject> loader, JSONObject data) {
        super.onLoadFinished(loader, data);

        activity.getSupportLoaderManager().a(loader.getId());

        activity.getHandler().sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(PaymentLoader paymentLoader, JSONObject data) {
        try {
            if (data.has("merchantDetailRes")) {
                String dataStream = PaymentCrypto.decryptWithConfig(activity, Base64.decode(data.getString("merchantDetailRes")));

                k_2 gson = new l_2().a();
                activity.setMerchantInfo(gson.a(dataStream, MerchantInfo.class));
                if (activity.getMerchantInfo() != null) {
                    if (activity.getMerchantInfo().getResCode().equals("000")) {
                        try {
                            activity.getSdk().samsungPayServiceId = (activity.getMerchantInfo().getMobilePaymentInfo() != null) ? ((activity.getMerchantInfo().getMobilePaymentInfo().getSamsungPayInfo() != null) ? activity.getMerchantInfo().getMobilePaymentInfo().getSamsungPayInfo().getServiceId() : "") : "";
                        } catch (Exception e) {
                        }

                        activity.setPaymentOption(new MerchantPaymentOption(activity, activity.getMerchantInfo(), activity.getSdk(), new PaymentOptionListener() {
                            @Override
                            public void onPaymentTypes(ArrayList<PaymentTypeInfo> paymentTypes) {
                                activity.getPaymentFragment().setPaymentTypes(paymentTypes, false);
                            }
                        }));
                        activity.getMerchantInfo().setMerchantPaymentOption(activity.getPaymentOption());
                        activity.getSdk().promotion = (activity.getMerchantInfo().getPayment() != null) ? activity.getMerchantInfo().getPayment().getPromotion() : activity.getSdk().promotion;


                        activity.getHandler().sendEmptyMessage(0);

                    } else {
                        activity.finishWithError(
                                (activity.getMerchantInfo().getResCode() != null) ? activity.getMerchantInfo().getResCode() : "501",
                                (activity.getMerchantInfo().getResDesc() != null) ? activity.getMerchantInfo().getResDesc() : "Merchent details is null",
                                null);
                    }
                } else {
                    activity.finishWithError("501", "Merchent details is null", null);
                }
            } else {
                activity.finishWithError("501", "Merchent details not found", null);
            }
        } catch (Exception e) {
            activity.finishWithError("501", "Invalid json", null);
        }
    }

    @Override
    public void onFailure(PaymentLoader paymentLoader, JSONObject paymentError) {
        activity.finishWithError("501", activity.getResources().getString(R.string.my2c2pSDK_err_connection), paymentError);
    }
}
