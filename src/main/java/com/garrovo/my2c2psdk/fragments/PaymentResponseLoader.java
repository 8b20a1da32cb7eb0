/*
 * Handles the result of a payment request made for a PaymentFragment. On success, the response's
 * raw field is Base64-decoded, decrypted, parsed from XML to JSON and mapped with Gson to
 * My2c2pResponse. It is then checked against a hash built with sdkParams.secretKey, and either
 * returned to the calling activity or shown as an error. A failure in any of these steps ends the
 * activity through finishWithError with code "501", and once loading finishes the loader is
 * destroyed and the fragment's handler is sent a message.
 */
package com.garrovo.my2c2psdk.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.PaymentCrypto;
import com.garrovo.my2c2psdk.connections.PaymentLoader;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import java.util.Map;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

public class PaymentResponseLoader extends PaymentLoader.PaymentLoaderCallbacks {

    public final PaymentFragment fragment;

    public PaymentResponseLoader(PaymentFragment fragment,
                                 final Context context,
                                 final Map params,
                                 final String url,
                                 final boolean isPayment) {
        super(context, params, url, isPayment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PaymentLoader paymentLoader, JSONObject result) {
        try {
            // A missing raw field yields an empty string rather than null.
            String raw = result.optString("raw", "");
            String decodedResult = PaymentCrypto.decryptWithConfig(fragment.getActivity(), Base64.decode(raw));
            // Decrypted XML that contains PaymentInquiryRes is parsed with that root element;
            // anything else is parsed as PaymentResponse.
            String rootElement = !decodedResult.contains("PaymentInquiryRes") ? "PaymentResponse" : "PaymentInquiryRes";

            JSONObject resultObject = ValidationUtils.parseXmlToJson(decodedResult, rootElement);
            My2c2pResponse response;
            if (resultObject != null) {
                response = new com.google.gson.GsonBuilder().create().fromJson(resultObject.toString(), My2c2pResponse.class);
                response.setRaw(raw);

                String checkHashValue = null;
                // The hash is recomputed only when a secret key is set: merchant ID, transaction
                // reference and amount are joined without separators, e.g. "M1", "T9" and "100"
                // give "M1T9100".
                if (ValidationUtils.isNotEmpty(fragment.sdkParams.secretKey)) {
                    String stringToCheckHash = response.getMerchantID() + response.getTranRef() + response.getAmount();

                    checkHashValue = ValidationUtils.createPaymentHash(stringToCheckHash, fragment.sdkParams.secretKey);
                }

                // Only responses with code "000" are verified, and the comparison ignores case. On
                // a mismatch the parsed response is replaced by a failed one with code "99", which
                // has no raw value set.
                if (checkHashValue != null && response.getRespCode().equals("000")) {
                    if (!response.getHashValue().equalsIgnoreCase(checkHashValue)) {
                        // create fake response for hash value not matched
                        response = new My2c2pResponse();
                        response.setStatus("F");
                        response.setFailReason("HashValue does not match");
                        response.setRespCode("99");
                    }
                }

                // The response is returned as the "Response" extra with RESULT_OK, and the
                // activity finishes, when paymentUI is off, merchantInfo is null, the merchant
                // redirects immediately, or the code is "000"; only otherwise does a dialog show
                // the fail reason while the activity stays open.
                if (fragment.sdkParams.paymentUI) {
                    if (fragment.merchantInfo == null) {
                        Intent intent = new Intent();
                        intent.putExtra("Response", response);
                        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                        fragment.getActivity().finish();
                    } else if (fragment.merchantInfo.getMerchant().getAutoRedirectImmediate()) {
                        Intent intent = new Intent();
                        intent.putExtra("Response", response);
                        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                        fragment.getActivity().finish();
                    } else {
                        if (response.getRespCode().equals("000")) {
                            Intent intent = new Intent();
                            intent.putExtra("Response", response);
                            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            fragment.getActivity().finish();
                        } else {
                            DialogUtils.showDialog(fragment.getActivity(), response.getFailReason());
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    fragment.getActivity().finish();
                }

            } else {
                ((My3DSActivity) fragment.getActivity()).finishWithError("501", "Exception thrown while convert XML to JSON", null);
            }
        } catch (Exception e) {
            ((My3DSActivity) fragment.getActivity()).finishWithError("501", e.getMessage(), null);
        }
    }

    @Override
    public void onFailure(PaymentLoader paymentLoader, JSONObject result) {
        ((My3DSActivity) fragment.getActivity()).finishWithError("501", fragment.getResources().getString(R.string.my2c2pSDK_err_connection), result);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<JSONObject> loader, JSONObject result) {
        super.onLoadFinished(loader, result);

        // Destroying the loader by id lets a later initLoader with the same id start a fresh
        // request instead of returning this finished one.
        fragment.getActivity().getSupportLoaderManager().destroyLoader(loader.getId());

        // Message 0 then goes to the handler that PaymentFragment.getHandler returns for the
        // fragment.
        PaymentFragment.getHandler(fragment).sendEmptyMessage(0);
    }
}
