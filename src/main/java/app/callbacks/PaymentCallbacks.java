/*
 * Declares five kinds of payment method, and callbacks for a payment that finishes, is cancelled,
 * fails with a message, or succeeds with a transaction id.
 */
package app.callbacks;

public interface PaymentCallbacks {
    enum PaymentMethod{
        CREDIT_DEBIT_CARD,
        CASH_PAYMENT_CHANNEL,
        DIRECT_DEBIT,
        OTHERS,
        PAYMENT_123
    }
    void onPaymentFinished();
    void onPaymentCancelled();
    void onPaymentFailure(String errorMessage);
    void onPaymentSuccess(String transactionId);
}
