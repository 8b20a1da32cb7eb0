/*
 * Holds the views of a card entry form and decides which of them show for the detected card brand.
 * setCardType stores the brand and drives setFieldsVisibility and setSecondaryRowVisibility,
 * consulting the merchant's options and payment settings; the other setters toggle the expiry and
 * billing groups. Each setter skips views that are null, so calls made before the views are bound,
 * or after onDestroy clears them, leave those views alone.
 */
package com.garrovo.my2c2psdk.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovo.my2c2psdk.callbacks.CardPaymentCallback;
import com.garrovo.my2c2psdk.secure.ui.SecureEditText;
import com.garrovo.my2c2psdk.utils.CardTypeResolver;

public class CardPaymentFragment extends PaymentFragment implements CardPaymentCallback {

    /**
     * Starts as NONE, and setCardType never assigns null to it.
     */
    public CardTypeResolver.CardBrand cardType = CardTypeResolver.CardBrand.NONE;

    public LinearLayout rootLayout,
            cardHolderLayout,
            emailLayout,
            expiryMonthLayout,
            expiryYearLayout,
            cardNumberLayout,
            cvvLayout,
            secondaryRowStart,
            secondaryRowEnd,
            saveCardLayout,
            billingLayout,
            mobileLayout;

    public TextView titleView, amountView;

    public String orderId;

    public SecureEditText secureFieldOne,
            secureFieldTwo,
            secureFieldThree,
            secureFieldFour,
            cardNumberSecureEdit,
            cvvSecureEdit;

    public EditText cardHolderEdit, cardEmailEdit, cardMobileEdit, expiryMonthEdit, expiryYearEdit;

    public CheckBox saveCardCheckBox;

    public Button payButton, scanButton, cancelButton;

    /**
     * Shows or hides the card number and CVV group: secureFieldFour, the card number field and the
     * card number and CVV layouts.
     */
    public void setFieldsVisibility(int visibility) {
        if (secureFieldFour != null)
            secureFieldFour.setVisibility(visibility);

        if (cardNumberSecureEdit != null)
            cardNumberSecureEdit.setVisibility(visibility);

        if (cardNumberLayout != null)
            cardNumberLayout.setVisibility(visibility);

        if (cvvLayout != null)
            cvvLayout.setVisibility(visibility);
    }

    /**
     * A null brand is ignored. MPU always hides the number and CVV group. UPOP hides that group
     * and the secondary row only when the merchant's UPI card lock is on, and otherwise changes
     * nothing. Any other brand shows the group when CVV is required or not hidden, e.g. requireCVV
     * false with hideCVV true hides it, and always shows the secondary row.
     */
    public void setCardType(CardTypeResolver.CardBrand cardType) {
        if (cardType != null) {
            this.cardType = cardType;
            if (cardType.equals(CardTypeResolver.CardBrand.MPU)) {
                setFieldsVisibility(View.GONE);
            } else if (cardType.equals(CardTypeResolver.CardBrand.UPOP)) {
                if (merchantInfo != null && merchantInfo.getOptions() != null && merchantInfo.getOptions().isUPICardLock()) {
                    setFieldsVisibility(View.GONE);
                    setSecondaryRowVisibility(View.GONE);
                }
            } else {
                // Without merchant info or payment settings the group keeps its current
                // visibility.
                if (merchantInfo != null && merchantInfo.getPayment() != null) {
                    if (merchantInfo.getPayment().requireCVV() || !merchantInfo.getPayment().hideCVV()) {
                        setFieldsVisibility(View.VISIBLE);
                    } else {
                        setFieldsVisibility(View.GONE);
                    }
                }

                setSecondaryRowVisibility(View.VISIBLE);
            }
        }
    }

    public void setExpiryVisibility(int visibility) {
        if (expiryMonthEdit != null)
            expiryMonthEdit.setVisibility(visibility);

        if (expiryYearEdit != null)
            expiryYearEdit.setVisibility(visibility);

        if (expiryMonthLayout != null)
            expiryMonthLayout.setVisibility(visibility);

        if (expiryYearLayout != null)
            expiryYearLayout.setVisibility(visibility);
    }

    public void setSecondaryRowVisibility(int visibility) {
        if (secondaryRowEnd != null)
            this.secondaryRowEnd.setVisibility(visibility);

        if (secondaryRowStart != null)
            this.secondaryRowStart.setVisibility(visibility);
    }

    /**
     * Toggles the CVV secure field together with the billing layout.
     */
    public void setBillingVisibility(int visibility) {
        if (cvvSecureEdit != null)
            cvvSecureEdit.setVisibility(visibility);

        if (billingLayout != null)
            billingLayout.setVisibility(visibility);
    }

    @Override
    public void onDestroy() {
        // Releases the view references held by the destroyed fragment; the null checks in the
        // setters cover any later calls.
        this.rootLayout = null;
        this.cardHolderLayout = null;
        this.emailLayout = null;
        this.expiryMonthLayout = null;
        this.expiryYearLayout = null;
        this.cardNumberLayout = null;
        this.cvvLayout = null;
        this.secondaryRowStart = null;
        this.secondaryRowEnd = null;
        this.titleView = null;
        this.amountView = null;
        this.orderId = null;
        this.secureFieldOne = null;
        this.secureFieldTwo = null;
        this.cardNumberSecureEdit = null;
        this.secureFieldFour = null;
        this.cardHolderEdit = null;
        this.cardEmailEdit = null;
        this.cardMobileEdit = null;
        this.expiryMonthEdit = null;
        this.expiryYearEdit = null;
        this.saveCardCheckBox = null;
        this.payButton = null;
        this.scanButton = null;
        this.cancelButton = null;

        super.onDestroy();
    }
}
