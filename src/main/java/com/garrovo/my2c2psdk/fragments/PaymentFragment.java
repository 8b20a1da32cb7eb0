/*
 * Runs one payment or tokenization request from a fragment hosted by My3DSActivity: it validates
 * the My2c2pSDK parameters, builds a PaymentRequest XML document from them, encrypts it with
 * PaymentCrypto and sends it through a loader, then decodes, checks and routes the reply. Call
 * validatePayment or validateTokenization before any request, because they set the hashValue field
 * that buildPaymentRequestXml writes into the request. Secure-field payments take two loader
 * rounds: createSecureLoader sends to the secure URL and passes the raw value it gets back to
 * createPaymentLoader, which sends to the ordinary URL. A reply ends the host activity with a
 * result, shows a dialog and stays, opens OTPActivity or a browser, or starts a payment inquiry
 * once the user returns from either. The progress dialog, errorCode and errorMessage,
 * pendingResponse and the static hasPendingCallback flag carry state between these steps.
 */
package com.garrovo.my2c2psdk.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.PaymentCrypto;
import com.garrovo.my2c2psdk.connections.PaymentLoader;
import com.garrovo.my2c2psdk.cores.My2c2pConfig;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.model.SubMerchant;
import com.garrovo.my2c2psdk.secure.ui.SecureEditText;
import com.garrovo.my2c2psdk.utils.CardTypeResolver;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.InvalidKeyException2;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

/**
 * Every getActivity() result is cast to My3DSActivity, including inside loader callbacks that run
 * when replies arrive, so the fragment only works while attached to that activity; attached
 * anywhere else the casts throw ClassCastException.
 */
public class PaymentFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one value; onCreate resets it to false,
     * and PaymentHandler reads it after each message to decide whether to call
     * showPaymentFragmentIfMultiple on the host.
     */
    public static boolean hasPendingCallback;
    /**
     * Working copy of the request parameters, built in onCreate; validation and
     * buildPaymentRequestXml change it (desc is shortened, storeCard may be forced on), and
     * onDestroy sets it to null, so no request method may run after destruction.
     */
    public My2c2pSDK sdkParams;
    public MerchantInfo merchantInfo;
    public MerchantPaymentOption paymentOption;
    /**
     * Written into the request's hashValue element; it stays empty until validatePayment or
     * validateTokenization fills it, either from the supplied hashValue or from one computed with
     * the secret key.
     */
    public String hashValue = "";
    /**
     * Decrypted reply of a response code 1001 whose openURL was handed to a browser; onResume
     * reads it when the user comes back and starts the inquiry, and every path where the browser
     * cannot open sets it back to null.
     */
    public JSONObject pendingResponse;
    /**
     * Outcome of the last validation: errorCode ends as "99" for a broken rule or "501" for an
     * exception, and errorMessage holds the text; an empty errorMessage means the checks passed.
     */
    public String errorCode = "";
    public String errorMessage = null;
    /**
     * Created during field initialisation with the no-argument Handler constructor, so messages
     * are delivered on the looper of the thread that constructs the fragment.
     */
    public final PaymentHandler handler = new PaymentHandler(this);
    /**
     * Created in onCreate through DialogUtils and shown before each request; the payment loader's
     * onLoadFinished dismisses it by sending handler message 0, and onDestroy dismisses it and
     * drops the reference.
     */
    public ProgressDialog progressDialog;

    /**
     * Returns "" whenever ValidationUtils.isEmpty reports the value empty, so an unset field gives
     * an empty element instead of the text "null" that string concatenation would insert.
     */
    private String nullToEmpty(String value) {
        if (ValidationUtils.isEmpty(value)) {
            return "";
        }

        return value;
    }

    /**
     * Appends every request field inside one PaymentRequest element in a fixed order, writing
     * flags as Y or N and unset values as empty elements. It reads hashValue from this fragment,
     * so a validator must run first. The returned string is encrypted by PaymentCrypto in
     * createPaymentLoader and createSecureLoader.
     */
    private String buildPaymentRequestXml() {
        // A recurring payment always stores the card; this writes storeCard back into sdkParams,
        // so the change lasts beyond this call.
        if (sdkParams.recurring) {
            sdkParams.storeCard = true;
        }

        StringBuilder xml = new StringBuilder();
        xml.append("<PaymentRequest>");
        xml.append("<version>" + nullToEmpty(sdkParams.version) + "</version>");
        // Twelve digits, two each for day, month, year, hour, minute and second of the device
        // clock; Locale.US keeps them ASCII digits whatever the device language.
        xml.append("<timeStamp>" + nullToEmpty(new SimpleDateFormat("ddMMyyHHmmss", Locale.US).format(new Date())) + "</timeStamp>");
        xml.append("<merchantID>" + nullToEmpty(sdkParams.merchantID) + "</merchantID>");
        xml.append("<subMerchantID>" + nullToEmpty(sdkParams.subMerchantID)  + "</subMerchantID>");
        xml.append("<uniqueTransactionCode>" + nullToEmpty(sdkParams.uniqueTransactionCode) + "</uniqueTransactionCode>");
        // desc, panBank and cardholderName are the values passed through
        // ValidationUtils.escapeText before insertion; the other string fields are appended as
        // they are.
        xml.append("<desc>" + nullToEmpty(ValidationUtils.escapeText(sdkParams.desc)) + "</desc>");
        // Amounts go through ValidationUtils.formatAmount with the currency code, the same call
        // the validators use when hashing, so the amount sent and the amount hashed come from one
        // formatting.
        xml.append("<amt>" + ValidationUtils.formatAmount(sdkParams.currencyCode, sdkParams.amount) + "</amt>");
        xml.append("<currencyCode>" + nullToEmpty(sdkParams.currencyCode) + "</currencyCode>");
        xml.append("<pan>" + nullToEmpty(sdkParams.pan) + "</pan>");
        xml.append("<expiry>");
        xml.append("<month>" + nullToEmpty(sdkParams.cardExpireMonth) + "</month>");
        xml.append("<year>" + nullToEmpty(sdkParams.cardExpireYear) + "</year>");
        xml.append("</expiry>");
        xml.append("<storeCardUniqueID>" + nullToEmpty(sdkParams.storedCardUniqueID) + "</storeCardUniqueID>");
        xml.append("<securityCode>" + nullToEmpty(sdkParams.securityCode) + "</securityCode>");
        xml.append("<clientIP></clientIP>");

        xml.append("<panCountry>" + nullToEmpty(sdkParams.panCountry) + "</panCountry>");
        xml.append("<panBank>" + nullToEmpty(ValidationUtils.escapeText(sdkParams.panBank)) + "</panBank>");
        xml.append("<cardholderName>" + nullToEmpty(ValidationUtils.escapeText(sdkParams.cardHolderName)) + "</cardholderName>");
        xml.append("<cardholderEmail>" + nullToEmpty(sdkParams.cardHolderEmail) + "</cardholderEmail>");
        xml.append("<payCategoryID>" + nullToEmpty(sdkParams.payCategoryID) + "</payCategoryID>");
        xml.append("<userDefined1>" + nullToEmpty(sdkParams.userDefined1) + "</userDefined1>");
        xml.append("<userDefined2>" + nullToEmpty(sdkParams.userDefined2) + "</userDefined2>");
        xml.append("<userDefined3>" + nullToEmpty(sdkParams.userDefined3) + "</userDefined3>");
        xml.append("<userDefined4>" + nullToEmpty(sdkParams.userDefined4) + "</userDefined4>");
        xml.append("<userDefined5>" + nullToEmpty(sdkParams.userDefined5) + "</userDefined5>");
        xml.append("<storeCard>" + (sdkParams.storeCard ? "Y" : "N") + "</storeCard>");
        xml.append("<ippTransaction>" + (sdkParams.ippTransaction ? "Y" : "N") + "</ippTransaction>");
        // -1 marks an unset integer here, as for recurringInterval and recurringCount below, and
        // gives an empty element; the validators treat the same -1 as missing when IPP or
        // recurring is on.
        xml.append("<installmentPeriod>" + (sdkParams.installmentPeriod == -1 ? "" : sdkParams.installmentPeriod) + "</installmentPeriod>");
        xml.append("<interestType>" + nullToEmpty(sdkParams.interestType) + "</interestType>");
        xml.append("<recurring>" + (sdkParams.recurring ? "Y" : "N") + "</recurring>");
        xml.append("<invoicePrefix>" + nullToEmpty(sdkParams.invoicePrefix) + "</invoicePrefix>");
        xml.append("<recurringAmount>" + ValidationUtils.formatAmount(sdkParams.currencyCode, sdkParams.recurringAmount) + "</recurringAmount>");
        xml.append("<allowAccumulate>" + (sdkParams.allowAccumulate ? "Y" : "N") + "</allowAccumulate>");
        xml.append("<maxAccumulateAmt>" + ValidationUtils.formatAmount(sdkParams.currencyCode, sdkParams.maxAccumulateAmt) + "</maxAccumulateAmt>");
        xml.append("<recurringInterval>" + (sdkParams.recurringInterval == -1 ? "" : sdkParams.recurringInterval) + "</recurringInterval>");
        xml.append("<recurringCount>" + (sdkParams.recurringCount == -1 ? "" : sdkParams.recurringCount) + "</recurringCount>");
        xml.append("<chargeNextDate>" + nullToEmpty(sdkParams.chargeNextDate) + "</chargeNextDate>");
        xml.append("<promotion>" + nullToEmpty(sdkParams.promotion) + "</promotion>");
        // Filled by validatePayment or validateTokenization; if neither ran, the initial "" gives
        // an empty element, and after onDestroy the null field is also written as empty.
        xml.append("<hashValue>" + nullToEmpty(hashValue) + "</hashValue>");
        xml.append("<request3DS>" + nullToEmpty(sdkParams.request3DS) + "</request3DS>");

        // CREDIT_CARD is sent as an empty channel, and every other channel sends getChannelName();
        // paymentChannel must not be null, or equals throws.
        xml.append("<paymentChannel>" + nullToEmpty(sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD) ? "" : sdkParams.paymentChannel.getChannelName()) + "</paymentChannel>");
        xml.append("<hostedCardInfo>" + nullToEmpty(sdkParams.hostedCardInfo) + "</hostedCardInfo>");
        xml.append("<statementDescriptor>" + nullToEmpty(sdkParams.statementDescriptor) + "</statementDescriptor>");
        xml.append("<agentCode>" + nullToEmpty(sdkParams.agentCode) + "</agentCode>");
        xml.append("<channelCode>" + nullToEmpty(sdkParams.channelCode) + "</channelCode>");
        xml.append("<paymentExpiry>" + nullToEmpty(sdkParams.paymentExpiry) + "</paymentExpiry>");
        xml.append("<mobileNo>" + nullToEmpty(sdkParams.mobileNo) + "</mobileNo>");

        // deviceType and sdkVersion are fixed literals rather than caller input, and osVersion is
        // the device API level from Build.VERSION.SDK_INT.
        xml.append("<deviceType>" + nullToEmpty("A") + "</deviceType>");
        xml.append("<sdkVersion>" + nullToEmpty("3.6.0") + "</sdkVersion>");
        xml.append("<paymentUI>" + (sdkParams.paymentUI ? "Y" : "N") + "</paymentUI>");
        xml.append("<mobilePaymentData>" + nullToEmpty(sdkParams.mobilePaymentData) + "</mobilePaymentData>");
        xml.append("<tokenizeWithoutAuthorization>" + (sdkParams.tokenizeWithoutAuthorization ? "Y" : "N") + "</tokenizeWithoutAuthorization>");
        xml.append("<osVersion>" + Build.VERSION.SDK_INT + "</osVersion>");

        xml.append("<productCode>" + nullToEmpty(sdkParams.productCode)  +"</productCode>");
        // installmentType must not be null, because its name is read directly.
        xml.append("<installmentType>" + nullToEmpty(sdkParams.installmentType.getInstallmentTypeName())  +"</installmentType>");
        xml.append("<samsungPayServiceId>" + nullToEmpty(sdkParams.samsungPayServiceId) + "</samsungPayServiceId>");

        ArrayList<SubMerchant> subMerchants = sdkParams.subMerchantList;
        // The subMerchantList element is written only for a non-empty list. Null entries inside it
        // are skipped, and each remaining entry becomes a self-closing subMerchant element with
        // merchantID, uniqueTransactionCode, amt and desc attributes.
        if (subMerchants != null && subMerchants.size() > 0) {
            xml.append("<subMerchantList>");

            for (SubMerchant item : sdkParams.subMerchantList) {
                if (item != null) {
                    xml.append("<subMerchant merchantID=\"" + item.getMerchantID() +
                            "\" uniqueTransactionCode=\"" + item.getUniqueTransactionCode() +
                            "\" amt=\"" + item.getAmount() +
                            "\" desc=\"" + item.getDesc() + "\" />");
                }
            }

            xml.append("</subMerchantList>");
        }
        // accountNo, which is checked for GCASH, and cardPin, which is checked for KBZ, close the
        // request after the optional sub-merchant list.
        xml.append("<accountNo>" + nullToEmpty(sdkParams.accountNo) +"</accountNo>");
        xml.append("<cardPin>" + nullToEmpty(sdkParams.cardPin) +"</cardPin>");

        xml.append("</PaymentRequest>");

        return xml.toString();
    }

    /**
     * Static nested class that holds only a weak reference, so a queued message does not keep a
     * destroyed fragment reachable; a message that arrives after the fragment is collected is
     * dropped.
     */
    public static class PaymentHandler extends Handler {
        public final WeakReference<PaymentFragment> fragmentRef;

        public PaymentHandler(PaymentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PaymentFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Message 0 comes from the payment loader's onLoadFinished. It dismisses the
                // progress dialog only while the fragment is added; a detached fragment leaves its
                // dialog to onDestroy.
                if(msg.what == 0) {
                    if (fragment.isAdded()) {
                        if (getProgressDialog(fragment) != null && getProgressDialog(fragment).isShowing()) {
                            getProgressDialog(fragment).dismiss();
                        }
                    }
                }

                // Runs for every message type, not just 0, and only while the fragment still has
                // an activity; the cast assumes that activity is My3DSActivity.
                if ( hasPendingCallback && fragment.getActivity() != null ) {
                    ((My3DSActivity) fragment.getActivity()).showPaymentFragmentIfMultiple();
                }
            }
        }
    }

    /**
     * Static accessors that PaymentHandler and the anonymous loader callbacks use to reach the
     * fragment's dialog and handler.
     */
    public static ProgressDialog getProgressDialog(PaymentFragment fragment) {
        return fragment.progressDialog;
    }

    public static PaymentHandler getHandler(PaymentFragment fragment) {
        return fragment.handler;
    }

    /**
     * Asks the server for the status of the current invoice after the user comes back from
     * OTPActivity or a browser. It builds a PaymentInquiryReq, makes sure the private key is
     * loaded, shows the progress dialog, encrypts the XML and starts a PaymentResponseLoader under
     * loader id 1 against the production or test base URL.
     */
    private void requestPaymentInquiry() {
        // The inquiry hash covers merchantID followed by uniqueTransactionCode, keyed with the
        // secret key. It is used only when the caller supplied no inquiryHashValue; a blank or
        // whitespace-only value counts as none.
        String inquiryHashVal = ValidationUtils.createPaymentHash(sdkParams.merchantID + sdkParams.uniqueTransactionCode, sdkParams.secretKey);

        // The inquiry always declares version "7.0", whatever sdkParams.version holds, and
        // Locale.US stops String.format from applying locale-specific formatting.
        String xml = String.format(Locale.US,
                "<PaymentInquiryReq>" +
                        "<invoiceNo>%s</invoiceNo>" +
                        "<merchantID>%s</merchantID>" +
                        "<version>%s</version>" +
                        "<hashValue>%s</hashValue>" +
                        "</PaymentInquiryReq>", nullToEmpty(sdkParams.uniqueTransactionCode), nullToEmpty(sdkParams.merchantID), nullToEmpty("7.0"), nullToEmpty(!sdkParams.inquiryHashValue.trim().isEmpty() ? sdkParams.inquiryHashValue : inquiryHashVal));

        androidx.loader.app.LoaderManager loaderManager = getActivity().getSupportLoaderManager();
        // The private key in My2c2pConfig is loaded from sdkParams.privateKey the first time a
        // request needs it. A key rejected with InvalidKeyException2 ends the host activity with
        // code 201, and no request is sent.
        if (ValidationUtils.isEmpty(My2c2pConfig.getInstance(getActivity()).privateKey)) {
            try {
                My2c2pConfig.initPK(getActivity(), sdkParams.privateKey);
            } catch (InvalidKeyException2 e) {
                ((My3DSActivity) getActivity()).finishWithError("201", "Invalid My2c2pKey", null);
                return;
            }
        }

        if (isAdded() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        String param = null;
        Map data = new HashMap();

        try {
            // The encrypted string is stored under payment_xml in the map given to the loader; any
            // failure ends the activity with 501 and the exception message instead of starting a
            // loader.
            param = PaymentCrypto.encrypt(getActivity(), xml.getBytes());
            data.put("payment_xml", param);
        } catch (Exception e) {
            ((My3DSActivity) getActivity()).finishWithError("501", e.getMessage(), null);
            return;
        }

        // productionMode selects baseUrlProd; otherwise baseUrl is used.
        PaymentResponseLoader loader = new PaymentResponseLoader(this, getActivity(), data, sdkParams.productionMode ?
                My2c2pConfig.getInstance(getActivity()).baseUrlProd :
                My2c2pConfig.getInstance(getActivity()).baseUrl, true);
        // initLoader reuses an existing loader with the same id instead of starting a new one, so
        // id 1 must already have been destroyed by the earlier loader's callbacks for this inquiry
        // to go out.
        loaderManager.initLoader(1, null, loader);
    }

    /**
     * Returns callbacks that send payment_xml to the ordinary base URL and handle the encrypted
     * reply; the caller starts them with initLoader. With paymentParam null, the request is built
     * and encrypted here; otherwise paymentParam is the raw value returned by the secure endpoint
     * and is sent as it is.
     */
    public androidx.loader.app.LoaderManager.LoaderCallbacks<JSONObject> createPaymentLoader(final String paymentParam) {
        if (ValidationUtils.isEmpty(My2c2pConfig.getInstance(getActivity()).privateKey)) {
            try {
                My2c2pConfig.initPK(getActivity(), sdkParams.privateKey);
            } catch (InvalidKeyException2 e) {
                ((My3DSActivity) getActivity()).finishWithError("201", "Invalid My2c2pKey", null);
            }
        }

        // Shown only while the fragment is added, the dialog exists and it is not already showing,
        // so a second request in the same flow keeps the dialog that is already up.
        if (isAdded() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        String param = null;
        Map data = new HashMap();

        if(paymentParam == null) {
            try {
                param = PaymentCrypto.encrypt(getActivity(), buildPaymentRequestXml().getBytes());
                data.put("payment_xml", param);
            } catch (Exception e) {
                ((My3DSActivity) getActivity()).finishWithError("501", e.getMessage(), null);
            }
        } else {
            data.put("payment_xml", paymentParam);
        }

        // The anonymous subclass overrides onSuccess and onFailure to handle the reply, and
        // onLoadFinished to release the loader and dismiss the dialog.
        PaymentLoader.PaymentLoaderCallbacks loader = new PaymentLoader.PaymentLoaderCallbacks(getActivity(), data, sdkParams.productionMode ?
                My2c2pConfig.getInstance(getActivity()).baseUrlProd :
                My2c2pConfig.getInstance(getActivity()).baseUrl, false) {
            @Override
            public void onSuccess(PaymentLoader loader, JSONObject result) {
                // The reply JSON is first mapped to My2c2pResponse for respCode and raw. raw is
                // Base64 text, and its decrypted content is the PaymentResponse XML that drives
                // the branches below. Any exception in this handler ends the activity with 501 and
                // the exception message.
                try {
                    Gson gson = new GsonBuilder().create();
                    My2c2pResponse response = gson.fromJson(result.toString(), My2c2pResponse.class);

                    if ( response.getRespCode().equals("1000") || response.getRespCode().equals("1001") ) {
                        // unsupported TLS handling, currently never taken
                        if (false) {
                            if (sdkParams.paymentUI) {
                                DialogUtils.showDialog(getActivity(), getResources().getString(R.string.my2c2pSDK_err_sdk_tls_not_supported_ui));
                            } else {
                                ((My3DSActivity) getActivity()).finishWithError("58", getResources().getString(R.string.my2c2pSDK_err_sdk_tls_not_supported), null);
                            }
                            return;
                        }
                    }

                    byte[] base64 = Base64.decode(response.getRaw());
                    String xml = PaymentCrypto.decryptWithConfig(getActivity(), base64);

                    // Parsed into JSON under the PaymentResponse root; a null result ends the
                    // activity with 501.
                    JSONObject jsonRes = ValidationUtils.parseXmlToJson(xml, "PaymentResponse");

                    if ( jsonRes != null ) {
                        // openURL defaults to "", so the isNotEmpty tests below catch both a
                        // missing URL and an empty one.
                        String openUrl = jsonRes.optString("openURL", "");

                        // Response code 1000 opens OTPActivity with the SDK parameters and the
                        // URL. Its result comes back through onActivityResult with request code 2,
                        // which decides whether to finish or start an inquiry.
                        if ( response.getRespCode().equals("1000") ) {
                            if ( ValidationUtils.isNotEmpty(openUrl) ) {
                                Intent intent = new Intent(getActivity(), OTPActivity.class);
                                intent.putExtra("My2c2pSDK", sdkParams);
                                intent.putExtra("MY2C2P_OPEN_URL", openUrl);
                                startActivityForResult(intent, 2);
                                return;
                            } else {
                                // With paymentUI on, the error appears in a dialog and the
                                // activity stays open; without it, the activity finishes with 501.
                                if (sdkParams.paymentUI) {
                                    DialogUtils.showDialog(getActivity(), "Open Url not found");
                                    return;
                                }
                                ((My3DSActivity) getActivity()).finishWithError("501", "Open Url not found", null);
                            }
                        } else if ( response.getRespCode().equals("1001") ) {
                            // Stored before the browser launches, so onResume can start the
                            // inquiry when the user returns; every failure path below sets it back
                            // to null, so onResume then does nothing.
                            pendingResponse = jsonRes;
                            if ( ValidationUtils.isNotEmpty(openUrl) ) {
                                // Opens openURL with ACTION_VIEW in whatever app handles it; if no
                                // app can, the ActivityNotFoundException is caught and handled
                                // like a missing URL.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    pendingResponse = null;
                                    if (sdkParams.paymentUI) {
                                        DialogUtils.showDialog(getActivity(), "Web browser app not found");
                                        return;
                                    }
                                    ((My3DSActivity) getActivity()).finishWithError("501", "Web browser app not found", null);
                                }
                            } else {
                                pendingResponse = null;
                                if (sdkParams.paymentUI) {
                                    DialogUtils.showDialog(getActivity(), "Open Url not found");
                                    return;
                                }
                                ((My3DSActivity) getActivity()).finishWithError("501", "Open Url not found", null);
                            }
                        } else {
                            // Any other code is a final result. When a secret key is set, a local
                            // hash is computed with sdkParams.secretKey over merchantID, tranRef
                            // and amount from the reply, joined in that order.
                            String localHashValue = null;
                            if (ValidationUtils.isNotEmpty(sdkParams.secretKey)) {
                                localHashValue = ValidationUtils.createPaymentHash(response.getMerchantID() +
                                        response.getTranRef() +
                                        response.getAmount(), sdkParams.secretKey);
                            }

                            // Only codes 00 and 32 are verified, and only when a local hash
                            // exists; the comparison ignores case. On a mismatch the reply is
                            // replaced by a new response with status F, respCode 99 and the fail
                            // reason "HashValue does not match", so the reply data is not passed
                            // on.
                            if ((response.getRespCode().equals("00") || response.getRespCode().equals("32")) &&
                                    localHashValue != null && !response.getHashValue().equalsIgnoreCase(localHashValue)) {
                                response = new My2c2pResponse();
                                response.setStatus("F");
                                response.setFailReason("HashValue does not match");
                                response.setRespCode("99");
                            }

                            // The response becomes the activity result, and the activity finishes,
                            // when there is no payment UI, no merchantInfo, or the merchant
                            // redirects immediately; only a payment UI with merchantInfo and no
                            // immediate redirect can keep the user on screen.
                            if(!sdkParams.paymentUI) {
                                Intent intent = new Intent();
                                intent.putExtra("Response", response);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            } else if (merchantInfo == null) {
                                Intent intent = new Intent();
                                intent.putExtra("Response", response);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            } else if (merchantInfo.getMerchant().getAutoRedirectImmediate()) {
                                Intent intent = new Intent();
                                intent.putExtra("Response", response);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            } else {
                                // In that last case only respCode 00 ends the activity; any other
                                // code, including 32, shows the fail reason and leaves the
                                // activity open for another attempt.
                                if ( response.getRespCode().equals("00") ) {
                                    Intent intent = new Intent();
                                    intent.putExtra("Response", response);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                } else {
                                    DialogUtils.showDialog(getActivity(), response.getFailReason());
                                    // For a mobile payment under the payment UI, proceedToPayment
                                    // is posted to a new Handler, so it runs after this callback
                                    // returns rather than inside it.
                                    if (sdkParams.paymentUI && MobilePaymentUtils.isMobilePayment(sdkParams)) {
                                        Handler handler = new Handler();
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((My3DSActivity) getActivity()).proceedToPayment();
                                            }
                                        });
                                    }
                                    return;
                                }
                            }
                            // Reached from every branch above that set a result; finishing here
                            // delivers that result to whoever started the host activity.
                            getActivity().finish();
                            return;
                        }
                    } else {
                        ((My3DSActivity) getActivity()).finishWithError("501", "Exception thrown while convert XML to JSON", null);
                    }
                } catch (Exception e) {
                    ((My3DSActivity) getActivity()).finishWithError("501", e.getMessage(), null);
                }
            }

            // A failed connection ends the activity with 501, the connection error text and the
            // loader's result object.
            @Override
            public void onFailure(PaymentLoader loader, JSONObject result) {
                ((My3DSActivity) getActivity()).finishWithError("501", getResources().getString(R.string.my2c2pSDK_err_connection), result);
            }

            // Calls super first, then destroys the loader so its id is free for a later
            // initLoader, then sends message 0 so PaymentHandler dismisses the progress dialog.
            @Override
            public void onLoadFinished(androidx.loader.content.Loader<JSONObject> loader, JSONObject data) {
                super.onLoadFinished(loader, data);
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
                getHandler(PaymentFragment.this).sendEmptyMessage(0);
            }
        };

        return loader;
    }

    /**
     * Gathers the encrypted values held by the SecureEditText fields into one JSON string with
     * cardnumber, cvv, month, year and pin entries, each an object of encrypted and key. A null
     * field, or one with no secure text, gives an entry with both strings empty. Any exception
     * ends the activity with 501 "Invalid securePay json", and the method then returns "".
     */
    public String buildSecurePayJson(SecureEditText card, SecureEditText cvv, SecureEditText expiry, SecureEditText pin) {
        try {
            JSONObject cardJson = encryptedCardJson("","");
            if(card != null) {
                // getSecureText(false) is read as a pair: index 0 is the encrypted value and index
                // 1 is the key; a non-empty list with fewer than two items throws and is caught
                // below.
                ArrayList<String> cardSecure = card.getSecureText(false);
                if(cardSecure.size() > 0) { cardJson = encryptedCardJson(cardSecure.get(0), cardSecure.get(1)); }
            }

            JSONObject cvvJson = encryptedCardJson("","");
            if(cvv != null) {
                ArrayList<String> cvvSecure = cvv.getSecureText(false);
                if(cvvSecure.size() > 0) { cvvJson = encryptedCardJson(cvvSecure.get(0), cvvSecure.get(1)); }
            }

            JSONObject pinJson = encryptedCardJson("","");
            if(pin != null) {
                ArrayList<String> pinSecure = pin.getSecureText(false);
                if(pinSecure.size() > 0) { pinJson = encryptedCardJson(pinSecure.get(0), pinSecure.get(1)); }
            }

            // expiry, unlike the other fields, has no null check, so a null expiry lands in the
            // catch. getSecureText(true) is read as four items: month encrypted value and key at 0
            // and 1, year encrypted value and key at 2 and 3.
            ArrayList<String> expiryData = expiry.getSecureText(true);

            JSONObject monthJson = encryptedCardJson("","");
            JSONObject yearJson = encryptedCardJson("","");
            if(expiryData.size() > 0) {
                monthJson = encryptedCardJson(expiryData.get(0), expiryData.get(1));
                yearJson = encryptedCardJson(expiryData.get(2), expiryData.get(3));
            }

            JSONObject obj = new JSONObject();
            obj.put("cardnumber", cardJson);
            obj.put("cvv", cvvJson);
            obj.put("month", monthJson);
            obj.put("year", yearJson);
            obj.put("pin", pinJson);

            return obj.toString();
        } catch (Exception e) {
            ((My3DSActivity) getActivity()).finishWithError("501", "Invalid securePay json", null);
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Builds the object with encrypted and key that every secure field uses; two empty strings
     * give the placeholder for a missing value.
     */
    public JSONObject encryptedCardJson(String encrypted, String key) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("encrypted", encrypted);
        obj.put("key", key);

        return obj;
    }

    /**
     * Hands cancellation to the host's cancelTransaction.
     */
    public void closeHostActivity() {
       ((My3DSActivity) getActivity()).cancelTransaction();
    }

    /**
     * Error code reported when a required field is not a SecureEditText.
     */
    private static final String EXTERNAL_ERROR_CODE = "501";

    /**
     * Reports a result by ending the host activity through finishWithError with the given code,
     * message and optional error object.
     */
    public void reportResult(String code, String message, JSONObject errObj) {
        ((My3DSActivity) getActivity()).finishWithError(code, message, errObj);
    }

    /**
     * Checks, in a fixed order, that each of the six field ids in the given view resolves to a
     * SecureEditText. The first failure is reported with 501 and the field's id name, and the
     * method returns false without checking the rest.
     */
    public boolean validateViewFields(View view) {
        // findViewById returns null for an id that is not in the view, and instanceof is false for
        // null, so a missing field and a field of another type fail the same way.
        if(!(view.findViewById(R.id.et_cardNo) instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cardNo"), null);
            return false;
        }
        if(!(view.findViewById(R.id.et_cvv) instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv"), null);
            return false;
        }
        if(!(view.findViewById(R.id.et_cvv2) instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv2"), null);
            return false;
        }
        if(!(view.findViewById(R.id.et_expiryDate) instanceof  SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_expiryDate"), null);
            return false;
        }
        if(!(view.findViewById(R.id.et_storedCardExpiryDate) instanceof SecureEditText)){
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_storedCardExpiryDate"), null);
            return false;
        }
        if(!(view.findViewById(R.id.et_pin) instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_pin"), null);
            return false;
        }

        return true;
    }

    /**
     * Same checks and messages as validateViewFields, for fields already looked up. Because the
     * parameters are declared as SecureEditText, each test fails only when its argument is null.
     */
    public boolean validateSecureFields(SecureEditText et_cardNo, SecureEditText et_cvv, SecureEditText et_cvv2, SecureEditText et_expiryDate, SecureEditText et_storedCardExpiryDate, SecureEditText et_pin) {
        if(!(et_cardNo instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cardNo"), null);
            return false;
        }
        if(!(et_cvv instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv"), null);
            return false;
        }
        if(!(et_cvv2 instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv2"), null);
            return false;
        }
        if(!(et_expiryDate instanceof  SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_expiryDate"), null);
            return false;
        }
        if(!(et_storedCardExpiryDate instanceof SecureEditText)){
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_storedCardExpiryDate"), null);
            return false;
        }
        if(!(et_pin instanceof SecureEditText)) {
            reportResult(EXTERNAL_ERROR_CODE, getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_pin"), null);
            return false;
        }

        return true;
    }

    /**
     * Returns callbacks that send the encrypted request to the secure base URL, the first of the
     * two rounds used for secure fields. On success, the raw value in the reply is passed to
     * createPaymentLoader, which sends it to the ordinary URL; the progress dialog shown here
     * stays up until that second loader finishes.
     */
    public androidx.loader.app.LoaderManager.LoaderCallbacks<JSONObject> createSecureLoader() {
        if (ValidationUtils.isEmpty(My2c2pConfig.getInstance(getActivity()).privateKey)) {
            try {
                My2c2pConfig.initPK(getActivity(), sdkParams.privateKey);
            } catch (InvalidKeyException2 e) {
                ((My3DSActivity) getActivity()).finishWithError("201", "Invalid My2c2pKey", null);
            }
        }

        if (isAdded() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        String param = null;
        Map data = new HashMap();

        try {
            param = PaymentCrypto.encrypt(getActivity(), buildPaymentRequestXml().getBytes());
            data.put("payment_xml", param);
        } catch (Exception e) {
            ((My3DSActivity) getActivity()).finishWithError("501", e.getMessage(), null);
        }

        PaymentLoader.PaymentLoaderCallbacks loader = new PaymentLoader.PaymentLoaderCallbacks(getActivity(), data, sdkParams.productionMode ?
                My2c2pConfig.getInstance(getActivity()).baseSecureUrlProd :
                My2c2pConfig.getInstance(getActivity()).baseSecureUrl, true) {
            @Override
            public void onSuccess(PaymentLoader loader, JSONObject result) {
                // The secure loader is destroyed before the payment loader starts, so
                // initLoader(1, ...) below builds a new loader even if this one also used id 1.
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());

                try {
                    // result must hold a raw string; if it does not, the JSONException ends the
                    // activity with 501 "Invalid securePay json".
                    String data = result.getString("raw");
                    getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(data));
                } catch (JSONException e) {
                    ((My3DSActivity) getActivity()).finishWithError("501", "Invalid securePay json", null);
                    e.printStackTrace();
                } catch (Exception e) {
                    ((My3DSActivity) getActivity()).finishWithError("501", e.getMessage(), null);
                }
            }

            @Override
            public void onFailure(PaymentLoader loader, JSONObject result) {
                ((My3DSActivity) getActivity()).finishWithError("501", getResources().getString(R.string.my2c2pSDK_err_connection), result);
            }

            // Only calls super; the loader is destroyed in onSuccess, and the dialog is dismissed
            // when the second round's loader finishes.
            @Override
            public void onLoadFinished(androidx.loader.content.Loader<JSONObject> loader, JSONObject data) {
                super.onLoadFinished(loader, data);
            }
        };

        return loader;
    }

    /**
     * Handles the OTPActivity started with request code 2 for response code 1000. On the
     * ONE_TWO_THREE channel, respCode 003 with payment channel 003 starts an inquiry instead of
     * finishing. Under a payment UI that does not redirect immediately, other failures can show a
     * dialog and stay. Every other outcome copies resultCode and data to the host and finishes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            // Without merchantInfo, as in the immediate-redirect branch below, the only case that
            // does not finish is ONE_TWO_THREE with respCode and paymentChannel both 003, which
            // calls requestPaymentInquiry.
            if ( merchantInfo == null ) {
                if ( data != null ) {
                    My2c2pResponse apiResponse = data.getParcelableExtra("Response");
                    if ( sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) ) {
                        if ( apiResponse.getRespCode().equals("003") && apiResponse.getPaymentChannel().equals("003") ) {
                            requestPaymentInquiry();
                            return;
                        }
                    }
                }
            } else {
                if(!merchantInfo.getMerchant().getAutoRedirectImmediate()) {
                    if ( data != null ) {
                        My2c2pResponse apiResponse = data.getParcelableExtra("Response");
                        // Codes 00, 001 and 000 count as success here and go straight to finishing
                        // the activity.
                        if ( !apiResponse.getRespCode().equals("00") && !apiResponse.getRespCode().equals("001") && !apiResponse.getRespCode().equals("000") ) {
                            if ( sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) ) {
                                if ( apiResponse.getRespCode().equals("003") ) {
                                    if ( apiResponse.getPaymentChannel().equals("003") ) {
                                        requestPaymentInquiry();
                                        return;
                                    } else {
                                        // respCode 003 on another payment channel shows the fail
                                        // reason and keeps the user on screen, unless there is
                                        // exactly one payment option, in which case the activity
                                        // finishes with the result.
                                        if ( merchantInfo.getMerchantPaymentOption() == null || merchantInfo.getMerchantPaymentOption().getPaymentOptionList().size() != 1 ) {
                                            DialogUtils.showDialog(getActivity(), apiResponse.getFailReason());
                                            return;
                                        }
                                    }
                                }
                            }

                            // Every other failure follows the same rule: with no payment option
                            // list or more than one option, the dialog is shown and the activity
                            // stays; with exactly one option, it falls through and finishes.
                            if ( merchantInfo.getMerchantPaymentOption() == null || merchantInfo.getMerchantPaymentOption().getPaymentOptionList().size() != 1 ) {
                                DialogUtils.showDialog(getActivity(), apiResponse.getFailReason());
                                return;
                            }
                        }
                    }
                } else {
                    if ( data != null ) {
                        My2c2pResponse apiResponse = data.getParcelableExtra("Response");
                        if ( sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) ) {
                            if ( apiResponse.getRespCode().equals("003") && apiResponse.getPaymentChannel().equals("003") ) {
                                requestPaymentInquiry();
                                return;
                            }
                        }
                    }
                }
            }

            // resultCode and data from OTPActivity are passed on unchanged as the host's own
            // result.
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }

    /**
     * Reads merchantInfo and paymentOption from the host, copies the My2c2pSDK argument into
     * sdkParams, ends the host with 201 when no parameters arrived, resets errorMessage and
     * creates the progress dialog; every request method depends on this having run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset for each new fragment, so a flag left by an earlier instance does not make
        // PaymentHandler call showPaymentFragmentIfMultiple.
        hasPendingCallback = false;
        merchantInfo = ((My3DSActivity) getActivity()).getMerchantInfo();
        paymentOption = ((My3DSActivity) getActivity()).getPaymentOption();
        if (getArguments() != null) {
            My2c2pSDK sdk = getArguments().getParcelable("My2c2pSDK");

            // Copies each field into a new My2c2pSDK built from the private key, so later changes
            // such as the shortened desc or forced storeCard apply to this copy and not to the
            // object held in the arguments. A field added to My2c2pSDK must also be copied here,
            // or the request carries whatever value the constructor gives it.
            My2c2pSDK tempSdk = new My2c2pSDK(sdk.privateKey);
            tempSdk.version = sdk.version;
            tempSdk.merchantID = sdk.merchantID;
            tempSdk.subMerchantID = sdk.subMerchantID;
            tempSdk.uniqueTransactionCode = sdk.uniqueTransactionCode;
            tempSdk.desc = sdk.desc;
            tempSdk.currencyCode = sdk.currencyCode;
            tempSdk.pan = sdk.pan;
            tempSdk.cardExpireMonth = sdk.cardExpireMonth;
            tempSdk.cardExpireYear = sdk.cardExpireYear;
            tempSdk.storedCardUniqueID = sdk.storedCardUniqueID;
            tempSdk.securityCode = sdk.securityCode;
            tempSdk.panCountry = sdk.panCountry;
            tempSdk.panBank = sdk.panBank;
            tempSdk.cardHolderName = sdk.cardHolderName;
            tempSdk.cardHolderEmail = sdk.cardHolderEmail;
            tempSdk.payCategoryID = sdk.payCategoryID;
            tempSdk.userDefined1 = sdk.userDefined1;
            tempSdk.userDefined2 = sdk.userDefined2;
            tempSdk.userDefined3 = sdk.userDefined3;
            tempSdk.userDefined4 = sdk.userDefined4;
            tempSdk.userDefined5 = sdk.userDefined5;
            tempSdk.interestType = sdk.interestType;
            tempSdk.invoicePrefix = sdk.invoicePrefix;
            tempSdk.chargeNextDate = sdk.chargeNextDate;
            tempSdk.promotion = sdk.promotion;
            tempSdk.secretKey = sdk.secretKey;
            tempSdk.privateKey = sdk.privateKey;
            tempSdk.request3DS = sdk.request3DS;
            tempSdk.hashValue = sdk.hashValue;
            tempSdk.installmentPeriod = sdk.installmentPeriod;
            tempSdk.recurringInterval = sdk.recurringInterval;
            tempSdk.recurringCount = sdk.recurringCount;
            tempSdk.amount = sdk.amount;
            tempSdk.recurringAmount = sdk.recurringAmount;
            tempSdk.maxAccumulateAmt = sdk.maxAccumulateAmt;
            tempSdk.paymentUI = sdk.paymentUI;
            tempSdk.storeCard = sdk.storeCard;
            tempSdk.enableStoreCard = sdk.enableStoreCard;
            tempSdk.ippTransaction = sdk.ippTransaction;
            tempSdk.recurring = sdk.recurring;
            tempSdk.allowAccumulate = sdk.allowAccumulate;
            tempSdk.productionMode = sdk.productionMode;

            tempSdk.paymentChannel = sdk.paymentChannel;
            tempSdk.paymentOption = sdk.paymentOption;
            tempSdk.hostedCardInfo = sdk.hostedCardInfo;
            tempSdk.statementDescriptor = sdk.statementDescriptor;
            tempSdk.agentCode = sdk.agentCode;
            tempSdk.channelCode = sdk.channelCode;
            tempSdk.paymentExpiry = sdk.paymentExpiry;
            tempSdk.mobileNo = sdk.mobileNo;
            tempSdk.mobilePaymentData = sdk.mobilePaymentData;
            tempSdk.tokenizeWithoutAuthorization = sdk.tokenizeWithoutAuthorization;

            tempSdk.inquiryHashValue = sdk.inquiryHashValue;
            tempSdk.productCode = sdk.productCode;
            tempSdk.installmentPeriodFilter = sdk.installmentPeriodFilter;
            tempSdk.installmentType = sdk.installmentType;
            tempSdk.cardType = sdk.cardType;
            tempSdk.useStoredCardOnly = sdk.useStoredCardOnly;
            tempSdk.samsungPayMerchantName = sdk.samsungPayMerchantName;
            tempSdk.samsungPayServiceId = sdk.samsungPayServiceId;

            // The list reference itself is shared, not copied element by element.
            tempSdk.subMerchantList = sdk.subMerchantList;
            tempSdk.accountNo = sdk.accountNo;
            tempSdk.cardPin = sdk.cardPin;

            sdkParams = tempSdk;
        }

        // Without arguments, sdkParams stays null and the host ends with 201 "My2c2pSDK param is
        // not set".
        if (sdkParams == null) {
            ((My3DSActivity) getActivity()).finishWithError("201", "My2c2pSDK param is not set", null);
        }

        // Each validator stage runs only while errorMessage is empty, and the validators never
        // clear it, so this empty start value lets the first validation proceed; after a failure,
        // later calls keep returning false.
        errorMessage = "";
        progressDialog = DialogUtils.getProgressDialog(getActivity());
    }

    /**
     * Drops the request state and dismisses the dialog before the fragment goes away; a handler
     * message that arrives later finds no dialog and leaves it alone.
     */
    @Override
    public void onDestroy() {
        sdkParams = null;
        pendingResponse = null;
        hashValue = null;
        errorMessage = null;
        errorCode = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // pendingResponse exists only while a 1001 reply's browser page may be open. Coming back
        // with the ONE_TWO_THREE channel, respCode 1001 and a URL starts the inquiry.
        if ( pendingResponse != null ) {
            if ( sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) ) {
                String respCode = pendingResponse.optString("respCode", "");
                String openUrl = pendingResponse.optString("openURL", "");

                if ( respCode.equals("1001") && ValidationUtils.isNotEmpty(openUrl) ) {
                    requestPaymentInquiry();
                }
            }
        }
    }

    /**
     * Checks sdkParams in stages, and each stage runs only while no earlier stage has set
     * errorMessage: general fields, card fields for a card that is not stored, installment,
     * recurring, then hash and channel rules. Within a stage, the else-if chain stops at the first
     * broken rule. It also fills hashValue for the request, and returns true when errorMessage is
     * still empty.
     */
    public boolean validatePayment() {
        try {
            // An unparseable version leaves version at 0.0 and sets errorMessage, which skips
            // every later stage.
            double version = 0.0;
            try {
                version = Double.parseDouble(sdkParams.version);
            } catch (Exception e) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version);
                e.printStackTrace();
            }

            // A desc longer than 46 characters is cut to 46 and given "...", so a 60-character
            // desc becomes 49 characters. A null desc throws here and ends in the generic catch
            // with 501.
            if ( sdkParams.desc.length() > 46 ) {
                sdkParams.desc = sdkParams.desc.substring(0, 46) + "...";
            }

            if (ValidationUtils.isEmpty(errorMessage)) {
                if (ValidationUtils.isEmpty(sdkParams.version)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_version);
                } else if (ValidationUtils.isEmpty(sdkParams.merchantID)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
                } else if (ValidationUtils.isEmpty(sdkParams.uniqueTransactionCode)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_uniqueTransactionCode);
                } else if (ValidationUtils.isNotEmpty(sdkParams.uniqueTransactionCode) && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) &&
                        !sdkParams.currencyCode.equalsIgnoreCase("702") && !sdkParams.currencyCode.equalsIgnoreCase("764") && !sdkParams.currencyCode.equalsIgnoreCase("458") && sdkParams.uniqueTransactionCode.length() > 12) {
                    // ONE_TWO_THREE limits uniqueTransactionCode to 12 characters unless the
                    // currency code is 702, 764 or 458; those fall through to the 20-character
                    // rule below. For example, a 15-character code fails here with any other
                    // currency code but passes with 764.
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_12);
                } else if (ValidationUtils.isNotEmpty(sdkParams.uniqueTransactionCode) && sdkParams.uniqueTransactionCode.length() > 20) {
                    // The general limit applies on every channel: more than 20 characters fails.
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_20);
                } else if (ValidationUtils.isNotEmpty(sdkParams.uniqueTransactionCode) && !ValidationUtils.hasNoSpecialCharacters(sdkParams.uniqueTransactionCode)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_special);
                } else if (ValidationUtils.isEmpty(sdkParams.desc)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_description);
                } else if (ValidationUtils.isNotEmpty(sdkParams.statementDescriptor) && sdkParams.statementDescriptor.length() > 20) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_statement_descriptor_length);
                } else if (ValidationUtils.isNotEmpty(sdkParams.statementDescriptor) && !ValidationUtils.hasNoSpecialCharacters(sdkParams.statementDescriptor)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_statement_descriptor_special);
                } else if (ValidationUtils.isEmpty( sdkParams.amount )) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_amount);
                } else if (sdkParams.amount <= 0.0) {
                    // An amount must be above zero, so 0.0 or any negative value fails here.
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_amount);
                } else if (ValidationUtils.isEmpty(sdkParams.currencyCode)) {
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_currencyCode);
                } else if (!ValidationUtils.isEmpty(sdkParams.request3DS) && !sdkParams.request3DS.equalsIgnoreCase("Y")
                        && !sdkParams.request3DS.equalsIgnoreCase("N") && !sdkParams.request3DS.equalsIgnoreCase("F")
                        && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD)) {
                    // request3DS may be empty, or Y, N or F in either case; any other value fails,
                    // but only on the CREDIT_CARD channel.
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_request3DS);
                } else if(version == 8.3 || !sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD)) {
                    // security code is not checked here
                } else if (ValidationUtils.isNotEmpty(sdkParams.securityCode)) {
                    // Reached only for CREDIT_CARD with a version other than 8.3 and a non-empty
                    // security code; an empty code passes. With paymentUI on, neither a
                    // non-numeric code nor a wrong length is reported.
                    if (!ValidationUtils.isNumeric(sdkParams.securityCode) && ! sdkParams.paymentUI) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_securityCode);
                    } else {
                        if ( sdkParams.securityCode.length() >= 3 && sdkParams.securityCode.length() <= 4 ) {
                            // valid
                        } else {
                            if ( ! sdkParams.paymentUI ) {
                                errorCode = "";
                                // The length must be 3 or 4, so "12" or "12345" fails when
                                // paymentUI is off.
                                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_length_securityCode);
                            }
                        }
                    }
                }
            }

            // Card details are checked only when no stored card ID is given; a stored card skips
            // this stage.
            if (ValidationUtils.isEmpty(errorMessage) && ValidationUtils.isEmpty(sdkParams.storedCardUniqueID)) {
                if (version < 8.0) {
                    // For a new card, any version below 8.0 fails. Together with the stored-card
                    // check further down, this rejects every version below 8.0.
                    errorCode = "";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_non_stored_version80);
                } else if ( version != 8.3 && (sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD) || sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ)) ) {
                    // Card fields are checked only for CREDIT_CARD and KBZ with a version other
                    // than 8.3. Most rules are waived under paymentUI, but cardholder name and pan
                    // country are required either way.
                    if (ValidationUtils.isEmpty(sdkParams.pan) && ! sdkParams.paymentUI) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_pan);
                    } else if ( (sdkParams.pan.length() < 14 || sdkParams.pan.length() > 19) && !sdkParams.paymentUI ) {
                        // A card number must have 14 to 19 characters, so 13 or 20 fails.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_length_pan);
                    } else if (!ValidationUtils.isValidCardNumber(sdkParams.pan) && sdkParams.paymentUI == false
                            && (sdkParams.cardType.equals(My2c2pSDK.CardType.OPEN_LOOP))) {
                        // ValidationUtils.isValidCardNumber is applied only to OPEN_LOOP cards.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_pan);
                    } else if ( ValidationUtils.isEmpty(sdkParams.cardExpireMonth) && ! sdkParams.paymentUI && !CardTypeResolver.getInstance().getCardType(sdkParams.pan).equals(CardTypeResolver.CardBrand.UPOP)) {
                        // The expiry rules in this chain are waived when CardTypeResolver
                        // identifies the pan as UPOP.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryMonth);
                    } else if (!(ValidationUtils.isNumeric(sdkParams.cardExpireMonth) && (sdkParams.cardExpireMonth.length() == 2) &&
                            Integer.parseInt(sdkParams.cardExpireMonth) >= 1 && Integer.parseInt(sdkParams.cardExpireMonth) <= 12) &&
                            !sdkParams.paymentUI && !CardTypeResolver.getInstance().getCardType(sdkParams.pan).equals(CardTypeResolver.CardBrand.UPOP)) {
                        // The month must be two numeric characters between 1 and 12, so "07"
                        // passes while "7" and "13" fail.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryMonth);
                    } else if ( ValidationUtils.isEmpty(sdkParams.cardExpireYear) && ! sdkParams.paymentUI && !CardTypeResolver.getInstance().getCardType(sdkParams.pan).equals(CardTypeResolver.CardBrand.UPOP)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryYear);
                    } else if (!(ValidationUtils.isNumeric(sdkParams.cardExpireYear) && (sdkParams.cardExpireYear.length() == 4)) &&
                            !sdkParams.paymentUI && !CardTypeResolver.getInstance().getCardType(sdkParams.pan).equals(CardTypeResolver.CardBrand.UPOP)) {
                        // The year must be four numeric characters, so a two-digit year fails.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
                    } else if (!((ValidationUtils.isNumeric(sdkParams.cardExpireYear) && (sdkParams.cardExpireYear.length() != 4)) ||
                            ValidationUtils.isValidExpiryYear(sdkParams.cardExpireYear)) && ! sdkParams.paymentUI && !CardTypeResolver.getInstance().getCardType(sdkParams.pan).equals(CardTypeResolver.CardBrand.UPOP)) {
                        // A year that reaches this rule is already four numeric characters, so the
                        // first alternative is false and the outcome depends on
                        // ValidationUtils.isValidExpiryYear alone.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
                    } else if (!ValidationUtils.isValidExpiryDate(sdkParams.cardExpireMonth + sdkParams.cardExpireYear) && ! sdkParams.paymentUI && !CardTypeResolver.getInstance().getCardType(sdkParams.pan).equals(CardTypeResolver.CardBrand.UPOP)) {
                        // Month and year are joined month first, so "07" and a four-digit year
                        // give six characters, and isValidExpiryDate checks them together.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryDate);
                    } else if (ValidationUtils.isEmpty(sdkParams.cardHolderName)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderName);
                    } else if (version >= 8.0 && !ValidationUtils.isEmpty(sdkParams.cardHolderEmail) && !ValidationUtils.isValidEmail(sdkParams.cardHolderEmail)) {
                        // An email is optional here but must pass isValidEmail when present;
                        // inside this stage the version test is always true, because versions
                        // below 8.0 already failed.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_cardHolderEmail);
                    } else if (ValidationUtils.isEmpty(sdkParams.panCountry)) {
                        errorCode = "";
                        // panCountry is required for every new card in this stage, with or without
                        // the payment UI.
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_panCountry);
                    }
                }
            }

            if (ValidationUtils.isEmpty(errorMessage)) {
                // Installment checks apply only when ippTransaction is set.
                if (sdkParams.ippTransaction) {
                    if (version < 8.2) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version82);
                    } else if (sdkParams.installmentPeriod == -1) {
                        // -1 is the unset installmentPeriod, the same value buildPaymentRequestXml
                        // writes as an empty element.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_installmentPeriod);
                    } else if (ValidationUtils.isEmpty(sdkParams.interestType)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_interestType);
                    } else if (!sdkParams.interestType.equalsIgnoreCase("C") && !sdkParams.interestType.equalsIgnoreCase("M")) {
                        // interestType must be C or M, in either case.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_interestType);
                    }
                }
            }

            if (ValidationUtils.isEmpty(errorMessage)) {
                // Recurring needs version 8.0, an invoice prefix, a positive recurring amount, an
                // interval and a count, plus a positive maximum when accumulation is allowed.
                if (sdkParams.recurring) {
                    if (version < 8.0) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_recurring_version80);
                    } else if (ValidationUtils.isEmpty(sdkParams.invoicePrefix)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_invoicePrefix);
                    } else if (ValidationUtils.isEmpty( sdkParams.recurringAmount )) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_recurringAmount);
                    } else if (sdkParams.recurringAmount <= 0.0) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_recurringAmount);
                    } else if (sdkParams.recurringInterval == -1) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_recurringInterval);
                    } else if (sdkParams.recurringInterval > 365) {
                        // The interval may be at most 365, so 366 fails.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_recurringInterval);
                    } else if (sdkParams.recurringCount == -1) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_recurringCount);
                    } else if (sdkParams.allowAccumulate && ValidationUtils.isEmpty( sdkParams.maxAccumulateAmt ) ) {
                        // maxAccumulateAmt is checked only when allowAccumulate is on.
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_maxAccumulateAmount);
                    } else if (sdkParams.allowAccumulate && sdkParams.maxAccumulateAmt <= 0.0) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_maxAccumulateAmount);
                    }
                }
            }

            if (ValidationUtils.isEmpty(errorMessage)) {
                // For version 8.0 and above the request must carry a hash: a caller-supplied
                // hashValue takes precedence; otherwise the secret key is required to compute one.
                if (version >= 8.0) {
                    if (ValidationUtils.isEmpty(sdkParams.hashValue)) {
                        if (ValidationUtils.isEmpty(sdkParams.secretKey)) {
                            errorCode = "";
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                        } else {
                            String strAmount = ValidationUtils.formatAmount(sdkParams.currencyCode, sdkParams.amount);
                            // The hash input is merchantID, uniqueTransactionCode and the
                            // formatted amount joined with no separator: merchant M1, code T1 and
                            // formatted amount A give M1T1A, which is hashed with the secret key.
                            hashValue = ValidationUtils.createPaymentHash(sdkParams.merchantID + sdkParams.uniqueTransactionCode + strAmount, sdkParams.secretKey);
                        }
                    } else {
                        hashValue = sdkParams.hashValue;
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && ValidationUtils.isNotEmpty(sdkParams.storedCardUniqueID)) {
                    // Stored cards need version 8.0 or above, matching the new-card rule earlier.
                    if (version < 8.0) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_stored_version80);
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && !sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD)) {
                    // Every channel other than CREDIT_CARD needs version 8.4 unless paymentUI is
                    // on.
                    if (version < 8.4 && ! sdkParams.paymentUI) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version84);
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE)) {
                    // ONE_TWO_THREE needs version 9.0, an agent code, a cardholder name and a
                    // valid cardholder email; here the email is required, whereas for cards it is
                    // optional.
                    if ( version < 9.0 ) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_123_version90);
                    } else {
                        if (ValidationUtils.isEmpty(sdkParams.agentCode)) {
                            errorCode = "";
                            errorMessage = getResources().getString(R.string.my2c2pSDK_counter_agent_code_empty);
                        } else if (ValidationUtils.isEmpty(sdkParams.cardHolderName)) {
                            errorCode = "";
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderName);
                        } else if (ValidationUtils.isEmpty(sdkParams.cardHolderEmail)) {
                            errorCode = "";
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderEmail);
                        } else if(!ValidationUtils.isEmpty(sdkParams.cardHolderEmail) && !ValidationUtils.isValidEmail(sdkParams.cardHolderEmail)) {
                            errorCode = "";
                            errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_cardHolderEmail);
                        }
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.MASTER_PASS)) {
                    // MASTER_PASS needs version 9.0.
                    if (version < 9.0) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_master_pass_version90);
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.SAMSUNG_PAY)) {
                    // SAMSUNG_PAY needs version 9.1 and a service ID; the merchant name is
                    // required only without paymentUI.
                    if (version < 9.1) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_samsung_pay_version91);
                    } else if (ValidationUtils.isEmpty(sdkParams.samsungPayServiceId)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_samsung_pay_service_id);
                    } else if (ValidationUtils.isEmpty(sdkParams.samsungPayMerchantName) && !sdkParams.paymentUI) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_samsung_pay_merchant_name);
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.GCASH)) {
                    // GCASH needs a numeric account number.
                    if (ValidationUtils.isEmpty(sdkParams.accountNo)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_gcash_account_no);
                    } else if (!ValidationUtils.isNumeric(sdkParams.accountNo)) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_gcash_account_no);
                    }
                }

                if (ValidationUtils.isEmpty(errorMessage) && sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ)) {
                    // The KBZ card PIN rules apply only without paymentUI: the PIN must be present
                    // and numeric.
                    if (ValidationUtils.isEmpty(sdkParams.cardPin) && !sdkParams.paymentUI) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_card_pin);
                    } else if (ValidationUtils.isNotEmpty(sdkParams.cardPin) && !ValidationUtils.isNumeric(sdkParams.cardPin) && !sdkParams.paymentUI) {
                        errorCode = "";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_card_pin);
                    }
                }
            }

            if (!ValidationUtils.isEmpty(errorMessage)) {
                // Replaces whatever code a rule set, so every broken rule is reported as 99.
                errorCode = "99";
            }
        } catch (NumberFormatException e) {
            // An exception from any rule, such as a null field being dereferenced, ends validation
            // with 501 and the exception's message.
            e.printStackTrace();
            errorCode = "501";
            errorMessage = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = "501";
            errorMessage = e.getMessage();
        }

        // True only when neither a stage nor an exception left a message.
        return ValidationUtils.isEmpty(errorMessage);
    }

    /**
     * Validates tokenizeWithoutAuthorization requests in one else-if chain where the first broken
     * rule wins: version at least 9.1, merchant ID, secret key, card number, expiry, cardholder
     * name and email, then request3DS. It then fills hashValue the same way validatePayment does.
     * Like validatePayment, it expects errorMessage to start empty and sets errorCode to 99 or
     * 501.
     */
    public boolean validateTokenization() {
        try {
            double version = 0.0;
            try {
                // A failed parse leaves version at 0.0 and sets a message that the chain below can
                // still replace; a non-empty, unparseable version then fails the 9.1 rule.
                version = Double.parseDouble(sdkParams.version);
            } catch (Exception e) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version);
                e.printStackTrace();
            }

            if (ValidationUtils.isNotEmpty(sdkParams.version) && version < 9.1) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_tokenizeWithoutAuthorization_version91);
            } else if (ValidationUtils.isEmpty(sdkParams.merchantID)) {
                // This "03" code does not last; the final step sets 99 whenever a message is
                // present.
                errorCode = "03";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
            } else if (ValidationUtils.isEmpty(sdkParams.secretKey)) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
            } else if (ValidationUtils.isEmpty(sdkParams.pan) && ! sdkParams.paymentUI) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_pan);
            } else if ( (sdkParams.pan.length() < 14 || sdkParams.pan.length() > 19) && !sdkParams.paymentUI ) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_length_pan);
            } else if (!ValidationUtils.isValidCardNumber(sdkParams.pan) && sdkParams.paymentUI == false) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_pan);
            } else if ( ValidationUtils.isEmpty(sdkParams.cardExpireMonth) && ! sdkParams.paymentUI ) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryMonth);
            } else if (!(sdkParams.cardExpireMonth.matches("\\d+(\\.\\d+)?") && (sdkParams.cardExpireMonth.length() == 2) &&
                    Integer.parseInt(sdkParams.cardExpireMonth) >= 1 && Integer.parseInt(sdkParams.cardExpireMonth) <= 12) && ! sdkParams.paymentUI) {
                // Uses the pattern \d+(\.\d+)? instead of ValidationUtils.isNumeric, along with
                // the length-2 and 1-to-12 tests, so "07" passes and "7" fails on length. Unlike
                // validatePayment, there is no UPOP exemption here.
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryMonth);
            } else if ( ValidationUtils.isEmpty(sdkParams.cardExpireYear) && ! sdkParams.paymentUI ) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryYear);
            } else if (!(sdkParams.cardExpireYear.matches("\\d+(\\.\\d+)?") && (sdkParams.cardExpireYear.length() == 4)) &&
                    !sdkParams.paymentUI ) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
            } else if (!((sdkParams.cardExpireYear.matches("\\d+(\\.\\d+)?") && (sdkParams.cardExpireYear.length() != 4)) ||
                    ValidationUtils.isValidExpiryYear(sdkParams.cardExpireYear)) && ! sdkParams.paymentUI) {
                // As in validatePayment, a year that reaches this rule is already four characters
                // matching the pattern, so the result depends on isValidExpiryYear.
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
            } else if (!ValidationUtils.isValidExpiryDate(sdkParams.cardExpireMonth + sdkParams.cardExpireYear) && ! sdkParams.paymentUI) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryDate);
            } else if (ValidationUtils.isEmpty(sdkParams.cardHolderName)) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderName);
            } else if ((!ValidationUtils.isEmpty(sdkParams.cardHolderEmail)) && !ValidationUtils.isValidEmail(sdkParams.cardHolderEmail)) {
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_cardHolderEmail);
            } else if (!ValidationUtils.isEmpty(sdkParams.request3DS) && !sdkParams.request3DS.equalsIgnoreCase("Y")
                    && !sdkParams.request3DS.equalsIgnoreCase("N") && !sdkParams.request3DS.equalsIgnoreCase("F")) {
                // request3DS is checked on every channel here, not only on CREDIT_CARD.
                errorCode = "";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_request3DS);
            }

            if (ValidationUtils.isEmpty(errorMessage)) {
                // Same hash rule as validatePayment; the amount, currency code and
                // uniqueTransactionCode still feed the hash, even though this method does not
                // check them.
                if (version >= 8.0) {
                    if (ValidationUtils.isEmpty(sdkParams.hashValue)) {
                        if (ValidationUtils.isEmpty(sdkParams.secretKey)) {
                            errorCode = "";
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                        } else {
                            String strAmount = ValidationUtils.formatAmount(sdkParams.currencyCode, sdkParams.amount);
                            hashValue = ValidationUtils.createPaymentHash(sdkParams.merchantID + sdkParams.uniqueTransactionCode + strAmount, sdkParams.secretKey);
                        }
                    } else {
                        hashValue = sdkParams.hashValue;
                    }
                }
            }

            if (!ValidationUtils.isEmpty(errorMessage)) {
                errorCode = "99";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            errorCode = "501";
            errorMessage = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = "501";
            errorMessage = e.getMessage();
        }

        return ValidationUtils.isEmpty(errorMessage);
    }
}
