/*
 * Handles the loader result of a merchant-details request made for My3DSActivity. The
 * merchantDetailRes field is Base64-decoded, decrypted and parsed with Gson into MerchantInfo,
 * which the activity stores and then reads back. On result code 000 it copies a service id and the
 * promotion into the SDK, builds a MerchantPaymentOption whose listener later hands payment types
 * to the payment fragment, and sends message 0 to the activity handler. Every other outcome ends
 * the activity through finishWithError. Whatever the outcome, each finished load destroys its
 * loader and sends message 1.
 */
package com.garrovo.my2c2psdk.cores;

import android.content.Context;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.listener.PaymentOptionListener;
import com.garrovo.my2c2psdk.connections.PaymentCrypto;
import com.garrovo.my2c2psdk.connections.PaymentLoader;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

public class MerchantDetailsCallback extends PaymentLoader.PaymentLoaderCallbacks {
    /**
     * Activity that receives the parsed merchant data and supplies the loader manager, handler,
     * SDK and fragment used below.
     */
    public final My3DSActivity activity;

    public MerchantDetailsCallback(My3DSActivity activity, Context context, Map postData, String url, boolean retryOnException) {
        super(context, postData, url, retryOnException);
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<JSONObject> loader, JSONObject data) {
        super.onLoadFinished(loader, data);

        // Destroying the loader by id removes it from the LoaderManager, so a recreated activity
        // is not handed this same result again.
        activity.getSupportLoaderManager().destroyLoader(loader.getId());

        My3DSActivity.getHandler(activity).sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(PaymentLoader paymentLoader, JSONObject data) {
        try {
            if (data.has("merchantDetailRes")) {
                // The field holds Base64 text, and decoding it gives the encrypted bytes that
                // decryptWithConfig turns into a JSON string. A decode, decrypt or Gson failure
                // ends in the outer catch as "Invalid json".
                String dataStream = PaymentCrypto.decryptWithConfig(activity, Base64.decode(data.getString("merchantDetailRes")));

                Gson gson = new GsonBuilder().create();
                My3DSActivity.setMerchantInfo(activity, gson.fromJson(dataStream, MerchantInfo.class));
                // Gson returns null for empty input, so the result is checked before any of its
                // fields are read.
                if (activity.getMerchantInfo() != null) {
                    if ("000".equals(activity.getMerchantInfo().getResCode())) {
                        try {
                            // Falls back to an empty string when the mobile payment info or its
                            // nested info is null. An exception is swallowed and leaves the SDK
                            // field unchanged.
                            My3DSActivity.getSdk(activity).samsungPayServiceId = (activity.getMerchantInfo().getMobilePaymentInfo() != null) ? ((activity.getMerchantInfo().getMobilePaymentInfo().getSamsungPayInfo() != null) ? activity.getMerchantInfo().getMobilePaymentInfo().getSamsungPayInfo().getServiceId() : "") : "";
                        } catch (Exception e) {
                        }

                        // The options object receives the activity, the merchant info and the SDK.
                        // Its listener passes the ready payment types to the payment fragment,
                        // with false as the second argument.
                        My3DSActivity.setPaymentOption(activity, new MerchantPaymentOption(activity, activity.getMerchantInfo(), My3DSActivity.getSdk(activity), new PaymentOptionListener() {
                            @Override
                            public void onPaymentOptionsReady(ArrayList<PaymentTypeInfo> paymentTypes) {
                                My3DSActivity.getPaymentFragment(activity).showPaymentTypes(paymentTypes, false);
                            }
                        }));
                        // The options object is read back through getPaymentOption and attached to
                        // the merchant info, so both places refer to it.
                        activity.getMerchantInfo().setMerchantPaymentOption(activity.getPaymentOption());
                        // A missing payment section keeps the promotion the SDK already had
                        // instead of clearing it.
                        My3DSActivity.getSdk(activity).promotion = (activity.getMerchantInfo().getPayment() != null) ? activity.getMerchantInfo().getPayment().getPromotion() : My3DSActivity.getSdk(activity).promotion;


                        My3DSActivity.getHandler(activity).sendEmptyMessage(0);

                    } else {
                        // Any code other than 000 is reported as it came. For example, a response
                        // with code X and no description ends with X and "Merchent details is
                        // null"; if the code is also null, 501 is used.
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
        // A loader failure is reported as 501 with the connection error string, and the loader's
        // error object is forwarded as the third argument.
        activity.finishWithError("501", activity.getResources().getString(R.string.my2c2pSDK_err_connection), paymentError);
    }
}
