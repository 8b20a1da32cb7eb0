/*
 * Runs one payment-server call on a loader background thread and turns the reply into a
 * JSONObject. loadInBackground builds a PaymentRequest chosen by api_format. For "xml", it sends
 * payment_xml as a URL-encoded form field, and the reply is decrypted unless isPayment is set. For
 * any other format, it encrypts merchant_details. Failures never escape as exceptions: they become
 * a JSONObject holding HTTP_error, resDesc and resCode. PaymentLoaderCallbacks creates the loader
 * from its stored fields and routes each result to onSuccess or onFailure.
 */
package com.garrovo.my2c2psdk.connections;

import android.content.Context;
import android.os.Bundle;

import com.garrovo.my2c2psdk.utils.InvalidKeyException2;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentLoader extends androidx.loader.content.AsyncTaskLoader {

    public final Map<String, Object> params;
    public final String url;
    public Context context;
    /**
     * Stays "xml" unless params carries an api_format entry. Any other value selects the
     * merchant-details branch.
     */
    public String apiFormat = "xml";
    /**
     * Both fields are volatile because the background thread writes them and onStartLoading reads
     * them on another thread.
     */
    public volatile boolean loaded;
    public volatile JSONObject result;
    public boolean isPayment;

    public PaymentLoader(Context context, String url, Map<String, Object> params, boolean isPayment){
        super(context);

        if(url == null || params == null)
            throw new IllegalArgumentException();

        this.url = url;
        this.params = params;
        this.context = context;
        this.isPayment = isPayment;

        if(params.get("api_format") != null)
            apiFormat = params.get("api_format").toString();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Object loadInBackground(){
        // Clearing the flag first means a start that comes during this run triggers a new load
        // instead of delivering the previous result.
        loaded = false;

        try {
            ArrayList<String> paymentResult;

            if (apiFormat.equals("xml")) {
                PaymentRequest r = new PaymentRequest(
                    context,
                    url,
                    params.get("payment_xml").toString(), // make sure there is a payment_xml params
                    true,
                    isPayment
                );

                // The request URL-encodes the XML as the paymentRequest form field, and skips
                // decrypting the reply when isPayment is true.
                paymentResult = r.send();

                if ( isPayment) {
                    // For payments, the list holds only the raw reply, so result gets just the raw
                    // field.
                    if(paymentResult != null && paymentResult.size() != 0) {
                        result = new JSONObject();

                        result.put("raw", paymentResult.get(0));
                    }
                }else{
                    // The list has two entries only when a decrypted body was added. Otherwise
                    // result is not assigned here.
                    if(paymentResult != null && paymentResult.size() == 2) {
                        // The decrypted XML is parsed into JSON under the PaymentResponse element,
                        // and the raw reply is added alongside it.
                        result = ValidationUtils.parseXmlToJson(paymentResult.get(1), "PaymentResponse");
                        result.put("raw", paymentResult.get(0));
                    }
                }
            } else {
                PaymentRequest r = new PaymentRequest(context,
                    url,
                    this.params.get("merchant_details").toString(),
                    false,
                    false
                );

                // The merchant details are encrypted with PaymentCrypto.encrypt and sent as the
                // body, and the reply is returned undecrypted.
                paymentResult = r.send();

                if(paymentResult != null) {
                    result = new JSONObject();

                    result.put("merchantDetailRes", paymentResult.get(0));
                }
            }
        } catch (InvalidKeyException2 exception) {
            result = new JSONObject();

            try {
                result.put("HTTP_error", "1");
                result.put("resDesc", exception.getMessage());
                // The code comes from PaymentRequest: "500" for an unreachable host or a timeout,
                // "501" for other failures.
                result.put("resCode", exception.getCode());
            } catch (JSONException jex) {
                jex.printStackTrace();
            }
        } catch (Exception e) {
            result = new JSONObject();

            try {
                result.put("HTTP_error", "1");
                result.put("resDesc", e.getMessage());
                // "999" marks failures outside PaymentRequest's mapping, such as a missing
                // payment_xml or merchant_details entry.
                result.put("resCode", "999");
            } catch (JSONException jex) {
                jex.printStackTrace();
            }
        }

        // loaded is set only after result is written. A thread that sees loaded as true through
        // the volatile read therefore also sees this result.
        loaded = true;

        return result;
    }

    @Override
    public void onStartLoading() {
        if(loaded) {
            // A restarted loader hands back the cached result without making another network call.
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    public interface PaymentLoaderListener {

    }

    /**
     * Keeps the constructor arguments so that onCreateLoader can build a new PaymentLoader from
     * them for the LoaderManager.
     */
    public abstract static class PaymentLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<JSONObject>, PaymentLoaderListener
    {
        public Context context;
        public String url;
        public Map<String, Object> params;
        public boolean isPayment;

        public PaymentLoaderCallbacks(Context context, Map<String, Object> params, String url, boolean isPayment)
        {
            this.context = context;
            this.url = url;
            this.params = params;
            this.isPayment = isPayment;
        }

        @Override
        public androidx.loader.content.Loader<JSONObject> onCreateLoader(int i, Bundle bundle) {
            return new PaymentLoader(context, url, params, isPayment);
        }

        // Called when loading finishes; routes error results (marked with HTTP_error) to onFailure
        public void onLoadFinished(androidx.loader.content.Loader<JSONObject> loader, JSONObject result) {
            // A null result, which occurs when a reply doesn't match the expected shape, also goes
            // to onFailure, so onFailure must accept null.
            if (result != null && !result.has("HTTP_error")) {
                onSuccess((PaymentLoader) loader, result);
            } else {
                onFailure((PaymentLoader) loader, result);
            }
        }

        @Override
        public void onLoaderReset(androidx.loader.content.Loader<JSONObject> loader) {
        }

        public abstract void onSuccess(PaymentLoader loader, JSONObject result);
        public abstract void onFailure(PaymentLoader loader, JSONObject result);
    }
}
