/*
 * Stand-in for the Samsung Pay SDK's in-app payment (not served by any registry). It hands on to
 * the SDK pieces of the app (app.pay.ipc): SamsungPayConnector binds the Samsung Pay app's partner
 * service, whose queryResponse answers the sheet (order, amount, currency in the partner data) with
 * the payment credential. The sheet's card and address updates are not shown by this stand-in.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;

import app.pay.ipc.PartnerInfo;
import app.pay.ipc.ResultDispatcher;
import app.pay.ipc.SamsungPayConnector;
import app.pay.ipc.SamsungPayService;
import app.pay.ipc.ServiceStatus;
import app.pay.ipc.Status;

public class PaymentManager {
    /** The transaction failed without a reason (no Samsung Pay app to bind, or it went away). */
    public static final int ERROR_NONE = -1;
    public static final int ERROR_BILLING_ADDRESS_INVALID = -208;

    private final Context context;
    private final PartnerInfo partnerInfo;

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public interface TransactionInfoListener {
        void onCardInfoUpdated(CardInfo selectedCardInfo);

        void onSuccess(PaymentInfo response, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);

        void onAddressUpdated(PaymentInfo paymentInfo);
    }

    public void startInAppPay(final PaymentInfo paymentInfo, final TransactionInfoListener listener) {
        Bundle sheet = new Bundle(partnerInfo.data != null ? partnerInfo.data : new Bundle());
        sheet.putString("orderNumber", paymentInfo.getOrderNumber());
        sheet.putString("merchantName", paymentInfo.getMerchantName());
        sheet.putString("currencyCode", paymentInfo.getAmount().getCurrencyCode());
        sheet.putString("totalPrice", paymentInfo.getAmount().getTotalPrice());
        final PartnerInfo request = new PartnerInfo(partnerInfo.getServiceId(), sheet);

        final SamsungPayConnector connector = new SamsungPayConnector(context);
        connector.notifier = new ResultDispatcher() {
            @Override
            public void deliverResult(ServiceStatus serviceStatus) {
                listener.onFailure(ERROR_NONE, null);
            }

            @Override
            public void deliver(SamsungPayService service) {
                try {
                    Status status = service.queryResponse(request);
                    if (status != null && status.code == 0) {
                        // onCardInfoUpdated and onAddressUpdated are never called here, because no
                        // sheet is shown; the SDK calls them when the payer changes card or
                        // address.
                        listener.onSuccess(paymentInfo, status.data.getString("credential"), status.data);
                    } else {
                        listener.onFailure(status != null ? status.code : ERROR_NONE, status != null ? status.data : null);
                    }
                } catch (Exception e) {
                    listener.onFailure(ERROR_NONE, null);
                } finally {
                    connector.disconnect();
                }
            }
        };
        connector.connect(connector.listener);
    }

    /** No sheet is shown by this stand-in, so there is no amount on screen to change. */
    public void updateAmount(PaymentInfo.Amount amount) {
    }

    /**
     * Does nothing here; the SDK passes the error to the sheet on screen.
     */
    public void updateAmountFailed(int errorCode) {
    }
}
