/*
 * Runs the card form. onCreate sets version and channel on the shared SDK. onCreateView binds the
 * views through initializeViews and chooses between the new-card and stored-card layouts, and
 * onClick handles cancel, change card and submit. On submit, the text checks for the visible mode
 * run first, in screen order, then validateSecureFields. Only when both pass does submit copy the
 * form into the SDK, encrypt the secure fields and start the secure loader. storedCardUniqueId is
 * the one switch that decides which checks, which email field and which payload are used.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.StringUtil;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * The card form of the credit card and KBZ options: card number, expiry, CVV (and PIN for KBZ),
 * holder name, email and issuing country, or a stored card's CVV. The secure fields leave the form
 * only encrypted, as the request's hosted card info, posted to the secure URL before the payment.
 */
public class CreditCardFragment extends BasePaymentFragment implements View.OnClickListener {

    /**
     * Holds a two-letter ISO country code, checked against Locale.getISOCountries before submit.
     */
    public EditText countryEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk.version = String.valueOf(9.4);
        // Without a PaymentChannel argument, the channel already on the SDK is kept.
        if (getArguments() != null && getArguments().getSerializable("PaymentChannel") != null) {
            sdk.paymentChannel = (My2c2pSDK.PaymentChannel) getArguments().getSerializable("PaymentChannel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my2c2p_payment_credit_card, container, false);
        if (!initializeViews(rootView)) {
            // When the secure fields fail validation, the view is returned unbound and without
            // listeners, so the form does nothing on taps.
            return rootView;
        }
        countryEdit = rootView.findViewById(R.id.et_country);
        boolean kbz = sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ);
        titleView.setText(kbz ? R.string.my2c2pSDK_payment_type_kbz : R.string.my2c2pSDK_payment_type_cc);

        cardNumberEdit.setSecureEditTextChangedListener(this);
        cardHolderNameEdit.setText(sdk.cardHolderName);
        emailEdit.setText(sdk.cardHolderEmail);
        storedCardEmailEdit.setText(sdk.cardHolderEmail);
        // Falls back to the device locale's country, for example "US" for an en_US locale.
        countryEdit.setText(ValidationUtils.isNotEmpty(sdk.panCountry) ? sdk.panCountry : Locale.getDefault().getCountry());
        // The store-card row shows, and the box starts ticked, only when the SDK enables storing
        // cards.
        rootView.findViewById(R.id.ll_storedCard).setVisibility(sdk.enableStoreCard ? View.VISIBLE : View.GONE);
        storeCardCheckBox.setChecked(sdk.enableStoreCard);
        setPinVisibility(kbz ? View.VISIBLE : View.GONE);

        if (merchantInfo != null && merchantInfo.getPayment() != null) {
            // requireCVV wins over hideCVV: with both true the CVV row is still shown; it is
            // hidden only when CVV is not required and hideCVV is set.
            setCvvVisibility(merchantInfo.getPayment().requireCVV() || !merchantInfo.getPayment().hideCVV() ? View.VISIBLE : View.GONE);
            setEmailVisibility(merchantInfo.getPayment().hideEmail() ? View.GONE : View.VISIBLE);
            int hint = merchantInfo.getPayment().requireEmail() ? R.string.my2c2pSDK_hint_email : R.string.my2c2pSDK_hint_email_optional;
            emailEdit.setHint(hint);
            storedCardEmailEdit.setHint(hint);
            // With stored cards only, the payer cannot switch to the new-card form.
            if (merchantInfo.getPayment().useStoredCardOnly()) {
                changeCardButton.setVisibility(View.GONE);
            }
        }
        // Stored mode starts whenever the SDK already carries a stored card id.
        showStoredCard(ValidationUtils.isNotEmpty(sdk.storedCardUniqueID));

        cancelButton.setOnClickListener(this);
        changeCardButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        return rootView;
    }

    private void showStoredCard(boolean stored) {
        // storedCardUniqueId is the value onClick and submit test to tell the two modes apart.
        storedCardUniqueId = stored ? sdk.storedCardUniqueID : "";
        cardDetailsLayout.setVisibility(stored ? View.GONE : View.VISIBLE);
        storedCardDetailsLayout.setVisibility(stored ? View.VISIBLE : View.GONE);
        if (stored && merchantInfo != null && merchantInfo.getPayment() != null) {
            maskedCardNumberText.setText(merchantInfo.getPayment().getMaskedPan());
        }
    }

    @Override
    public void onClick(View v) {
        rootLayout.requestFocus();
        if (v == cancelButton) {
            ((My3DSActivity) getActivity()).showPaymentFragmentIfMultiple();
        } else if (v == changeCardButton) {
            // The SDK's id is cleared as well because onCreateView reads it, so a re-created view
            // does not come back in stored mode.
            sdk.storedCardUniqueID = "";
            showStoredCard(false);
        } else if (v == submitButton) {
            // An empty storedCardUniqueId means the new-card form is showing.
            String error = StringUtil.isEmpty(storedCardUniqueId) ? checkNewCard() : checkStoredCard();
            if (error != null) {
                DialogUtils.showToast(getActivity(), error);
            } else if (validateSecureFields(cardNumberEdit, storedCardCvvEdit, cvvEdit, expiryDateEdit, storedCardExpiryDateEdit, pinEdit)) {
                submit();
            }
        }
    }

    /** The first failing check of the new-card form in screen order, or null. */
    private String checkNewCard() {
        String error = cardNumberEdit.validateCardNumber(sdk.cardType);
        if (error == null && merchantInfo != null) {
            error = cardNumberEdit.validateAllowedCardType(merchantInfo.getOptions(), sdk.paymentChannel);
        }
        if (error == null) {
            // Expiry and CVV are checked against cardType, not against the sdk.cardType used for
            // the number above.
            error = expiryDateEdit.validateExpiryDate(merchantInfo, cardType);
        }
        if (error == null) {
            error = cvvEdit.validateCVV(merchantInfo, cardType);
        }
        if (error == null && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ)) {
            error = pinEdit.validatePin();
        }
        if (error == null && StringUtil.isTextEmpty(cardHolderNameEdit.getText())) {
            error = getString(R.string.my2c2pSDK_err_empty_card_holder);
        } else if (error == null && StringUtil.containsSpecialCharacterOrNumber(cardHolderNameEdit.getText().toString().trim())) {
            error = getString(R.string.my2c2pSDK_err_invalid_card_holder);
        }
        if (error == null) {
            error = checkEmail(emailEdit);
        }
        // Input is trimmed and upper-cased before the lookup, so " th " passes as "TH" while
        // "Thailand" fails with the country message.
        if (error == null && !Arrays.asList(Locale.getISOCountries()).contains(countryEdit.getText().toString().trim().toUpperCase(Locale.US))) {
            error = getString(R.string.my2c2pSDK_empty_panCountry);
        }
        return error;
    }

    private String checkStoredCard() {
        // A stored card is checked with a null card type, then through the stored-card email
        // field.
        String error = storedCardCvvEdit.validateCVV(merchantInfo, null);
        return error != null ? error : checkEmail(storedCardEmailEdit);
    }

    private String checkEmail(EditText edit) {
        String email = edit.getText().toString().trim();
        // Email counts as required when the merchant payment info is missing. With requireEmail
        // false, "" passes while "abc" still fails as invalid.
        boolean required = merchantInfo == null || merchantInfo.getPayment() == null || merchantInfo.getPayment().requireEmail();
        if (required && email.isEmpty()) {
            return getString(R.string.my2c2pSDK_empty_cardHolderEmail);
        }
        return !email.isEmpty() && !StringUtil.isValidEmail(email) ? getString(R.string.my2c2pSDK_err_invalid_email) : null;
    }

    /** Fills the SDK from the form and posts the request to the secure URL, then to the gateway. */
    private void submit() {
        // Cleared so that a toast after a failed validatePayment does not carry text from an
        // earlier attempt.
        errorMessage = "";
        boolean stored = StringUtil.isNotEmpty(storedCardUniqueId);
        sdk.storedCardUniqueID = storedCardUniqueId;
        // The checkbox value is sent in both modes.
        sdk.storeCard = storeCardCheckBox.isChecked();
        sdk.cardHolderName = cardHolderNameEdit.getText().toString().trim();
        // Email comes from whichever form is visible, the same field that checkEmail examined.
        sdk.cardHolderEmail = (stored ? storedCardEmailEdit : emailEdit).getText().toString().trim();
        // Normalised the same way as in the country check, so the SDK gets the code that passed
        // it.
        sdk.panCountry = countryEdit.getText().toString().trim().toUpperCase(Locale.US);
        boolean kbz = sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ);
        // A stored card sends only its CVV and expiry; a new card sends number, CVV and expiry,
        // plus the PIN only for KBZ.
        sdk.hostedCardInfo = stored ? encryptPayload(null, storedCardCvvEdit, storedCardExpiryDateEdit, null)
                : encryptPayload(cardNumberEdit, cvvEdit, expiryDateEdit, kbz ? pinEdit : null);

        if (validatePayment()) {
            getActivity().getSupportLoaderManager().initLoader(1, null, createSecureLoader());
        } else {
            DialogUtils.showToast(getActivity(), errorMessage);
        }
    }
}
