/*
 * Binds the card-form views that the card fragments share and keeps the SDK object those fragments
 * fill. onCreate points sdk at sdkParams. A subclass's onCreateView, which the fragment lifecycle
 * runs after onCreate, then calls initializeViews. That method reads sdk.productionMode and hands
 * the new-card number and CVV views to the brand logic of CardPaymentFragment. Subclasses show or
 * hide rows through the visibility helpers, each covering the new-card row and the stored-card row
 * so both modes stay in step. On submit, encryptPayload turns the chosen secure fields into the
 * encrypted payload.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.secure.ui.SecureEditText;

/**
 * What the card forms (CreditCardFragment, InstallmentFragment) share: the card views of
 * layout_my2c2p_card_form, the SDK they fill (the same object as sdkParams) and the hosted card
 * payload built from the secure fields.
 */
public class BasePaymentFragment extends CardPaymentFragment {

    /**
     * Null until onCreate runs; initializeViews reads it, so it must not be called before
     * onCreate.
     */
    public My2c2pSDK sdk;

    public LinearLayout cardDetailsLayout, storedCardDetailsLayout, cardDetailsEmailLayout, storedCardEmailLayout,
            cardDetailsCvvLayout, storedCardCvvLayout, cardDetailsExpiryLayout, storedCardExpiryLayout,
            cardDetailsPinLayout;

    public TextView maskedCardNumberText;
    public CheckBox storeCardCheckBox;

    public SecureEditText cardNumberEdit, expiryDateEdit, storedCardExpiryDateEdit, cvvEdit, storedCardCvvEdit, pinEdit;
    public EditText cardHolderNameEdit, bankEdit, emailEdit, storedCardEmailEdit;

    /** Empty while a new card is entered; the stored card's id while that card is used. */
    public String storedCardUniqueId = "";

    public Button changeCardButton, submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same reference, not a copy: a value written through sdk is seen through sdkParams and
        // the reverse.
        sdk = sdkParams;
    }

    /**
     * Binds the card form's views; false (after reporting the error) when one of the six secure
     * fields is not a SecureEditText.
     */
    public boolean initializeViews(View rootView) {
        // The check runs before any field is bound, so on false every view field stays unset and
        // the caller must not touch them.
        if (!validateViewFields(rootView)) {
            return false;
        }
        rootLayout = rootView.findViewById(R.id.ll_root);
        titleView = rootView.findViewById(R.id.tv_fragment_title);
        cardDetailsLayout = rootView.findViewById(R.id.ll_installement_cardDetails);
        storedCardDetailsLayout = rootView.findViewById(R.id.ll_installement_storedCardDetails);
        cardDetailsEmailLayout = rootView.findViewById(R.id.ll_cardDetailsEmail);
        storedCardEmailLayout = rootView.findViewById(R.id.ll_storedCardEmail);
        cardDetailsCvvLayout = rootView.findViewById(R.id.ll_cardDetailsCVV);
        storedCardCvvLayout = rootView.findViewById(R.id.ll_storedCardCVV);
        cardDetailsExpiryLayout = rootView.findViewById(R.id.ll_cardDetailsExpiryDate);
        storedCardExpiryLayout = rootView.findViewById(R.id.ll_storedCardExpiryDate);
        cardDetailsPinLayout = rootView.findViewById(R.id.ll_cardDetailsPin);
        maskedCardNumberText = rootView.findViewById(R.id.tv_maskedCardNo);
        storeCardCheckBox = rootView.findViewById(R.id.cb_storeCard);
        cardNumberEdit = rootView.findViewById(R.id.et_cardNo);
        expiryDateEdit = rootView.findViewById(R.id.et_expiryDate);
        storedCardExpiryDateEdit = rootView.findViewById(R.id.et_storedCardExpiryDate);
        // The new-card CVV is et_cvv2 while the stored-card CVV is et_cvv; swapping them would
        // validate and encrypt the wrong field.
        cvvEdit = rootView.findViewById(R.id.et_cvv2);
        storedCardCvvEdit = rootView.findViewById(R.id.et_cvv);
        pinEdit = rootView.findViewById(R.id.et_pin);
        cardHolderNameEdit = rootView.findViewById(R.id.et_cardHolderName);
        emailEdit = rootView.findViewById(R.id.et_email);
        storedCardEmailEdit = rootView.findViewById(R.id.et_storedCardEmail);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        changeCardButton = rootView.findViewById(R.id.btn_changeCard);
        submitButton = rootView.findViewById(R.id.btn_submit);
        // A new dialog is built on every tap of the help text.
        rootView.findViewById(R.id.tv_cvv_help).setOnClickListener(v -> new com.garrovo.my2c2psdk.cores.CvvDialog(getActivity()).show());
        // the brand-driven visibility of CardPaymentFragment acts on the same views
        cardNumberSecureEdit = cardNumberEdit;
        cvvSecureEdit = cvvEdit;
        cvvLayout = cardDetailsCvvLayout;
        secondaryRowStart = cardDetailsExpiryLayout;
        secondaryRowEnd = cardDetailsCvvLayout;
        // All six secure fields get the mode, including the stored-card ones that may stay hidden,
        // so switching between the two modes finds them already set.
        for (SecureEditText edit : new SecureEditText[]{cardNumberEdit, expiryDateEdit, storedCardExpiryDateEdit, cvvEdit, storedCardCvvEdit, pinEdit}) {
            edit.setIsProductionMode(sdk.productionMode);
        }
        return true;
    }

    /** The hosted card info of the payment request: each given field encrypted (buildSecurePayJson). */
    public String encryptPayload(SecureEditText card, SecureEditText cvv, SecureEditText expiry, SecureEditText pin) {
        // Any argument may be null; callers pass null for a field the request must not carry, such
        // as the card number of a stored card.
        return buildSecurePayJson(card, cvv, expiry, pin);
    }

    public void setExpiryDateVisibility(int visibility) {
        setVisibility(visibility, cardDetailsExpiryLayout, storedCardExpiryLayout);
    }

    public void setCvvVisibility(int visibility) {
        setVisibility(visibility, cardDetailsCvvLayout, storedCardCvvLayout);
    }

    public void setEmailVisibility(int visibility) {
        setVisibility(visibility, cardDetailsEmailLayout, storedCardEmailLayout);
    }

    public void setPinVisibility(int visibility) {
        setVisibility(visibility, cardDetailsPinLayout);
    }

    /**
     * Null views are skipped, so a layout lacking one of the rows leaves the others working; the
     * PIN helper passes a single view because there is no stored-card PIN row.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
