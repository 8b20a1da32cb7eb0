/*
 * Runs a Samsung Pay in-app payment for a payment fragment. checkAvailability asks a SamsungPay
 * client for its status through a SamsungPayCallback, and the callback calls startPayment, which
 * reaches the private startInAppPay, only when the status check returns 2. startInAppPay builds a
 * request from sdk settings (merchant, order number, card brands) and an amount from
 * samsungPayInfo or sdk.amount. It then hands the request to a PaymentManager whose listener
 * recomputes the amount on card or address changes. A successful payment stores a Base64-encoded
 * token in sdk.mobilePaymentData and calls screen.startPayment(); failures of the status check,
 * request building or payment end in screen.showErrorDialog, or in screen.cancelWithMessage for a
 * user cancel.
 */
package com.garrovo.my2c2psdk.mobile;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.fragments.MobilePaymentFragment;
import com.garrovo.my2c2psdk.model.Country;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MobilePaymentInfo;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import app.pay.ipc.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Set;

import org.spongycastle.util.encoders.Base64;

/**
 * Samsung Pay payment
 */

public class SamsungPayPayment extends MobilePayment {

    /**
     * Target of every dialog, the merchant info lookup and the final startPayment call, so the
     * payment and error paths need it set.
     */
    public MobilePaymentFragment screen;
    public Context context;
    public My2c2pSDK sdk;
    /**
     * Source of the four price strings when sdk.paymentUI is true; when null, buildAmountInfo
     * starts each price from "0.00".
     */
    public MobilePaymentInfo.SamsungPayInfo samsungPayInfo;

    /**
     * Constructor
     *
     * @param context Context
     * @param sdk     My2c2pSDK
     */
    @SuppressWarnings("unused")
    public SamsungPayPayment(Context context, My2c2pSDK sdk) {
        // Only context and sdk are set here, so screen and samsungPayInfo stay null.
        this.context = context;
        this.sdk = sdk;
    }

    public SamsungPayPayment(MobilePaymentFragment screen, My2c2pSDK sdk, MobilePaymentInfo.SamsungPayInfo samsungPayInfo) {
        this.screen = screen;
        // The fragment's activity is the context used for the Samsung Pay client, the
        // PaymentManager and string resources.
        this.context = screen.getActivity();
        this.sdk = sdk;
        this.samsungPayInfo = samsungPayInfo;
    }

    /**
     * Merchant service ID
     *
     * @return PartnerInfo
     */
    private PartnerInfo buildPartnerInfo() {

        // The partner info shared by the SamsungPay client and the PaymentManager holds the
        // service ID from sdk.samsungPayServiceId plus a PartnerServiceType entry set to in-app
        // payment; a new object is built on each call.
        Bundle serviceInfo = new Bundle();
        serviceInfo.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());

        return new PartnerInfo(sdk.samsungPayServiceId, serviceInfo);
    }

    /**
     * Create Samsung Pay client
     *
     * @return SamsungPay
     */
    private SamsungPay createSamsungPay() {

        return new SamsungPay(context, buildPartnerInfo());
    }

    /**
     * Check Samsung Pay is available
     */
    public void checkAvailability() {

        // The same client is passed to the callback, so the update or activation page is opened on
        // the instance that ran the status check.
        SamsungPay samsungPay = createSamsungPay();
        try {
            // Check Samsung Pay status
            samsungPay.getSamsungPayStatus(new SamsungPayCallback(this, samsungPay));
        } catch (Exception e) {
            // Only an exception thrown while requesting the status lands here; status results
            // themselves are handled by SamsungPayCallback.
            screen.showErrorDialog("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    /**
     * Build payment request
     *
     * @return PaymentInfo
     */
    private PaymentInfo buildPaymentRequest() {

        PaymentInfo.Builder builder = new PaymentInfo.Builder();
        // Merchant ID
        builder.setMerchantId(sdk.merchantID);
        // Merchant name
        MerchantInfo merchantInfo = screen.getMerchantInfo();
        // Merchant name order: trading name when sdk.paymentUI is on and merchant info with a
        // merchant is loaded, else sdk.samsungPayMerchantName if ValidationUtils.isPresent accepts
        // it, else the merchant ID. For example, paymentUI off with no Samsung Pay name gives the
        // merchant ID as the name.
        if (sdk.paymentUI && merchantInfo != null && merchantInfo.getMerchant() != null) {
            builder.setMerchantName(merchantInfo.getMerchant().getTradingName());
        } else if (ValidationUtils.isPresent(sdk.samsungPayMerchantName)) {
            builder.setMerchantName(sdk.samsungPayMerchantName);
        } else {
            builder.setMerchantName(sdk.merchantID);
        }
        // Unique Transaction Code
        builder.setOrderNumber(sdk.uniqueTransactionCode);
        // The request uses the 3DS protocol, accepts only Mastercard and Visa, asks for the
        // cardholder name and turns recurring payment off.
        builder.setPaymentProtocol(PaymentInfo.PaymentProtocol.PROTOCOL_3DS);
        // Support brand list
        ArrayList<SpaySdk.Brand> brandList = new ArrayList<>();
        brandList.add(SpaySdk.Brand.MASTERCARD);
        brandList.add(SpaySdk.Brand.VISA);
        builder.setAllowedCardBrands(brandList);
        builder.setCardHolderNameEnabled(true);
        builder.setRecurringEnabled(false);
        // Amount information
        builder.setAmount(buildAmountInfo());

        // An exception from buildAmountInfo (unknown currency or invalid price) leaves this method
        // and is caught in startInAppPay, which shows the payment-failed dialog.
        return builder.build();
    }

    /**
     * Build Amount object
     *
     * @return Amount object
     */
    private PaymentInfo.Amount buildAmountInfo() {

        // Each price starts from samsungPayInfo, or "0.00" when no info object was given.
        String itemTotalPrice = samsungPayInfo != null ? samsungPayInfo.getItemTotalPrice() : "0.00";
        String shippingPrice = samsungPayInfo != null ? samsungPayInfo.getShippingPrice() : "0.00";
        String tax = samsungPayInfo != null ? samsungPayInfo.getTax() : "0.00";
        String totalPrice = samsungPayInfo != null ? samsungPayInfo.getTotalPrice() : "0.00";

        PaymentInfo.Amount.Builder builder = new PaymentInfo.Amount.Builder();
        // Country.getcurrency maps sdk.currencyCode to the code compared against Java's currency
        // list; a null result stops here with NullPointerException.
        String currencyCode = Country.getcurrency(sdk.currencyCode);

        if (currencyCode == null) {
            throw new NullPointerException("currencyCode is null");
        }
        // The loop works as a membership test: it skips each Currency whose code differs, and at
        // most one entry in the set can match. If none matches, or setCurrencyCode throws for the
        // match, control reaches the IllegalArgumentException after the loop.
        Set<Currency> currencies = Currency.getAvailableCurrencies();

        for (Currency currency : currencies) {

            try {
                if (!currency.getCurrencyCode().equals(currencyCode)) {
                    continue;
                }
                builder.setCurrencyCode(currencyCode);

            } catch (Exception e) {
                continue;
            }

            // Without the payment UI only sdk.amount counts: item total and total both become
            // String.valueOf(sdk.amount), while shipping and tax are forced to "0.00" below. For
            // example, with paymentUI off and samsungPayInfo shipping "5.00", the request still
            // carries shipping "0.00".
            if (!sdk.paymentUI) {
                itemTotalPrice = String.valueOf(sdk.amount);
            }

            // Each value is checked with PaymentInfo.Amount.isValidPrice. A false result throws
            // IllegalArgumentException naming the field, so a partial amount is never returned.
            if (PaymentInfo.Amount.isValidPrice(itemTotalPrice)) {
                builder.setItemTotalPrice(itemTotalPrice);
            } else {
                throw new IllegalArgumentException(itemTotalPrice + " is invalid itemTotalPrice");
            }

            if (!sdk.paymentUI) {
                shippingPrice = "0.00";
            }

            if (PaymentInfo.Amount.isValidPrice(shippingPrice)) {
                builder.setShippingPrice(shippingPrice);
            } else {
                throw new IllegalArgumentException(shippingPrice + " is invalid shippingPrice");
            }

            if (!sdk.paymentUI) {
                tax = "0.00";
            }

            if (PaymentInfo.Amount.isValidPrice(tax)) {
                builder.setTax(tax);
            } else {
                throw new IllegalArgumentException(tax + " is invalid tax");
            }

            if (!sdk.paymentUI) {
                totalPrice = String.valueOf(sdk.amount);
            }

            if (PaymentInfo.Amount.isValidPrice(totalPrice)) {
                builder.setTotalPrice(totalPrice);
            } else {
                throw new IllegalArgumentException(totalPrice + " is invalid totalPrice");
            }

            // Returned from inside the loop once the matching currency is set and all four prices
            // pass isValidPrice.
            return builder.build();
        }
        throw new IllegalArgumentException(currencyCode + " is invalid currencyCode.");
    }

    /**
     * Build samsung pay client with partner info
     *
     * @return Samsung pay client
     */
    public SamsungPay build() {
        // Same construction as createSamsungPay, exposed publicly; each call makes a new client
        // with new partner info.
        return new SamsungPay(context, buildPartnerInfo());
    }

    /**
     * Start payment.
     */
    private void startInAppPay() {

        try {
            // The listener captures this manager, so card and address updates go back to the same
            // manager that started the transaction.
            PaymentManager manager = new PaymentManager(context, buildPartnerInfo());
            // Built inside the try, so a currency or price exception from buildAmountInfo turns
            // into the payment-failed dialog.
            PaymentInfo paymentRequest = buildPaymentRequest();

            PaymentManager.TransactionInfoListener listener = new PaymentManager.TransactionInfoListener() {

                @Override
                public void onCardInfoUpdated(CardInfo selectedCardInfo) {
                    try {
                        // On a card change the amount is rebuilt from current state and resent;
                        // IllegalStateException and NullPointerException are only printed, and no
                        // dialog is shown.
                        manager.updateAmount(getAmountInfo(SamsungPayPayment.this));
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(PaymentInfo pr, String optional, Bundle extraParams) {

                    // Validate Samsung Pay token
                    if (optional != null && !optional.isEmpty()) {
                        try {
                            // Encode samsung pay token
                            String samsungPayToken = new String(Base64.encode(optional.getBytes()), "UTF-8");
                            // The Base64 form of optional (its bytes in the platform default
                            // charset) is stored on sdk before screen.startPayment() is called.
                            sdk.mobilePaymentData = samsungPayToken;
                            // Call payment starter
                            screen.startPayment();
                            // Returning skips the credential-empty dialog; a null or empty token,
                            // or an exception while encoding or starting, falls through to that
                            // dialog.
                            return;
                        } catch (Exception e) {
                            /* Falls through to the error dialog below */
                        }
                    }

                    screen.showErrorDialog("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_credential_empty));
                }

                @Override
                public void onFailure(int errorCode, Bundle errorData) {
                    // -7: the user canceled the transaction
                    if (errorCode == -7) {
                        screen.cancelWithMessage("The transaction is canceled");
                    } else {
                        // Every failure code other than -7 shows the generic payment-failed
                        // dialog.
                        screen.showErrorDialog("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
                    }
                }

                @Override
                public void onAddressUpdated(PaymentInfo pr) {
                    try {
                        // A nonzero validation result goes straight to updateAmountFailed; zero
                        // sends a freshly built amount, as in onCardInfoUpdated.
                        int validationResult = MobilePaymentUtils.SamsungPay.validateBillingAddress(pr.getBillingAddress());

                        if (validationResult != 0) {
                            manager.updateAmountFailed(validationResult);
                        } else {
                            manager.updateAmount(getAmountInfo(SamsungPayPayment.this));
                        }
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            };

            // start Samsung Pay In-App payment with payment request.
            Log.d("SPAYSDK:PaymentManager", "startInAppPay : SDK API Level = 1.1");
            // A null request is rejected before the payment starts, and the catch below turns it
            // into the 501 dialog.
            if (paymentRequest == null) {
                throw new NullPointerException("paymentRequest and listener have to be set.");
            }
            // Results arrive later through the listener; only exceptions thrown by this call
            // itself reach the catch below.
            manager.startInAppPay(paymentRequest, listener);

        } catch (Exception e) {
            screen.showErrorDialog("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    /**
     * These static accessors give SamsungPayCallback the screen and context for its dialogs and a
     * way to run the private startInAppPay; getAmountInfo serves the listener's amount updates.
     */
    public static Context getContext(SamsungPayPayment payment) {
        return payment.context;
    }

    public static MobilePaymentFragment getScreen(SamsungPayPayment payment) {
        return payment.screen;
    }

    public static void startPayment(SamsungPayPayment payment) {
        payment.startInAppPay();
    }

    public static PaymentInfo.Amount getAmountInfo(SamsungPayPayment payment) {
        return payment.buildAmountInfo();
    }

    public static My2c2pSDK getSdk(SamsungPayPayment payment) {
        return payment.sdk;
    }
}
