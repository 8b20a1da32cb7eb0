/*
 * Drives an installment card-payment screen. It loads the merchant's installment banks and lets
 * the user reuse a stored card or type a new one. The user then picks a bank and an installment
 * option from pop-up lists, and on submit the fields are validated in a fixed order. Bank and
 * option choices live in selectedBank and selectedOption and are mirrored into the shared sdk
 * object, which submit also fills with the encrypted card payload before starting a loader.
 * updateCardSection decides which form is shown and auto-selects when a single bank or option
 * exists; picking a bank clears the option, so the bank has to be chosen first.
 */
package com.garrovo.my2c2psdk.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapter.BankOptionsAdapter;
import com.garrovo.my2c2psdk.adapter.OptionsAdapter;
import com.garrovo.my2c2psdk.callback.InstallmentCallback;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.IppBankOptions;
import com.garrovo.my2c2psdk.model.IppOptions;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.StringUtil;

import java.util.ArrayList;

/**
 * Fills the base fragment's shared views and state (sdk, merchantInfo, storedCardUniqueId) in
 * onCreateView, and handles taps on its buttons and choice fields itself through onClick.
 */
public class InstallmentFragment extends BasePaymentFragment implements View.OnClickListener {

    public TextView maskedBankNameText; //tv_maskedBankName
    public EditText installmentOptionEdit; //et_installmentOption
    public EditText maskedInstallmentOptionEdit; //et_maskedInstallmentOption

    /**
     * Bank picked from the list or matched by BIN for a stored card; null means none chosen, which
     * blocks the option list and fails submit validation.
     */
    public IppBankOptions selectedBank;
    /**
     * Installment plan chosen for selectedBank; reset to null whenever a new bank is picked or the
     * card is changed.
     */
    public IppOptions selectedOption;
    /**
     * Banks offered for the current installment type; the adapters and the list click handlers
     * index into this same list.
     */
    public ArrayList<IppBankOptions> bankOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk.version = String.valueOf(9.4);
        sdk.ippTransaction = true;

        // Arguments may override the installment and card type; a missing or null entry keeps the
        // value sdk already holds.
        if (getArguments() != null) {
            My2c2pSDK.InstallmentType installmentType = (My2c2pSDK.InstallmentType) getArguments().getSerializable("InstallmentType");
            if(installmentType != null)
                sdk.installmentType = installmentType;

            My2c2pSDK.CardType cardType = (My2c2pSDK.CardType) getArguments().getSerializable("CardType");
            if(cardType != null)
                sdk.cardType = cardType;
        }

        // Must run after the installment type is read, since the bank list is fetched for that
        // type; clearing first keeps a re-created fragment from duplicating banks, and with no
        // merchant info the list stays empty.
        bankOptions.clear();
        if(merchantInfo != null)
            bankOptions.addAll(merchantInfo.getOptions().getIppBankOptions(sdk.installmentType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my2c2p_payment_installment, container, false);

        // When the base setup fails, the bare inflated view is returned with no fields wired and
        // no listeners set.
        if(!initializeViews(rootView))
            return rootView;

        rootLayout = rootView.findViewById(R.id.ll_root);
        cardDetailsLayout = rootView.findViewById(R.id.ll_installement_cardDetails);
        storedCardDetailsLayout = rootView.findViewById(R.id.ll_installement_storedCardDetails);
        cardDetailsEmailLayout = rootView.findViewById(R.id.ll_cardDetailsEmail);
        storedCardEmailLayout = rootView.findViewById(R.id.ll_storedCardEmail);
        cardDetailsCvvLayout = rootView.findViewById(R.id.ll_cardDetailsCVV);
        storedCardCvvLayout = rootView.findViewById(R.id.ll_storedCardCVV);
        cardDetailsExpiryLayout = rootView.findViewById(R.id.ll_cardDetailsExpiryDate);
        storedCardExpiryLayout = rootView.findViewById(R.id.ll_storedCardExpiryDate);
        cardDetailsPinLayout = rootView.findViewById(R.id.ll_cardDetailsPin);

        RelativeLayout storedCardLayout = rootView.findViewById(R.id.ll_storedCard);

        maskedBankNameText = rootView.findViewById(R.id.tv_maskedBankName);
        maskedCardNumberText = rootView.findViewById(R.id.tv_maskedCardNo);
        storeCardCheckBox = rootView.findViewById(R.id.cb_storeCard);

        cardNumberEdit = rootView.findViewById(R.id.et_cardNo);
        expiryDateEdit = rootView.findViewById(R.id.et_expiryDate);
        storedCardExpiryDateEdit = rootView.findViewById(R.id.et_storedCardExpiryDate);
        cvvEdit = rootView.findViewById(R.id.et_cvv2);
        storedCardCvvEdit = rootView.findViewById(R.id.et_cvv);
        pinEdit = rootView.findViewById(R.id.et_pin);

        cardHolderNameEdit = rootView.findViewById(R.id.et_cardHolderName);
        bankEdit = rootView.findViewById(R.id.et_bank);
        emailEdit = rootView.findViewById(R.id.et_email);
        storedCardEmailEdit = rootView.findViewById(R.id.et_storedCardEmail);

        maskedInstallmentOptionEdit = rootView.findViewById(R.id.et_maskedInstallmentOption);
        installmentOptionEdit = rootView.findViewById(R.id.et_installmentOption);

        //Card Information
        storedCardUniqueId = "";

        cancelButton = rootView.findViewById(R.id.btn_cancel);
        changeCardButton = rootView.findViewById(R.id.btn_changeCard);
        submitButton = rootView.findViewById(R.id.btn_submit);

        titleView = rootView.findViewById(R.id.tv_fragment_title);
        // Loan-card installments get their own title; every other installment type uses the
        // generic installment title.
        titleView.setText(sdk.installmentType.equals(My2c2pSDK.InstallmentType.LOAN_CARD) ? getResources().getString(R.string.my2c2pSDK_payment_type_installment_loan_card) : getResources().getString(R.string.my2c2pSDK_payment_type_installment));

        cardNumberEdit.setIsProductionMode(sdk.productionMode);
        expiryDateEdit.setIsProductionMode(sdk.productionMode);
        storedCardExpiryDateEdit.setIsProductionMode(sdk.productionMode);
        cvvEdit.setIsProductionMode(sdk.productionMode);
        storedCardCvvEdit.setIsProductionMode(sdk.productionMode);
        pinEdit.setIsProductionMode(sdk.productionMode);

        cancelButton.setOnClickListener(this);
        changeCardButton.setOnClickListener(this);
        maskedInstallmentOptionEdit.setOnClickListener(this);
        installmentOptionEdit.setOnClickListener(this);
        bankEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // This local copy of the sdk's stored-card ID shadows the field, which was reset to empty
        // above and is set again by updateCardSection.
        String storedCardUniqueId = sdk.storedCardUniqueID;
        storeCardCheckBox.setChecked(false);

        // The save-card option is shown and pre-checked only when sdk allows storing cards;
        // otherwise it is hidden and left unchecked.
        if(sdk.enableStoreCard) {
            storedCardLayout.setVisibility(View.VISIBLE);
            storeCardCheckBox.setChecked(true);
        }
        else
            storedCardLayout.setVisibility(View.GONE);

        // A stored card is offered only when an ID exists and the type is not loan card; its
        // masked PAN comes from the merchant payment data, or is empty when that is missing.
        if (StringUtil.isNotEmpty(storedCardUniqueId) && !sdk.installmentType.equals(My2c2pSDK.InstallmentType.LOAN_CARD))
        {
            updateCardSection(true, storedCardUniqueId, merchantInfo != null && merchantInfo.getPayment() != null ? merchantInfo.getPayment().getMaskedPan() : "");
        } else {
            updateCardSection(false, "", "");
        }

        // If no bank matched the stored card's BIN, or several banks exist for manual entry, this
        // click drops any stored card and shows the blank card form; for example, a stored card
        // whose first six digits match no bank ends up on the manual form.
        if (selectedBank == null)
            changeCardButton.performClick();

        return rootView;
    }

    @Override
    public void onDestroy() {
        maskedBankNameText = null;
        maskedInstallmentOptionEdit = null;
        installmentOptionEdit = null;
        errorMessage = null;
        progressDialog = null;
        selectedOption = null;
        selectedBank = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Text left in a choice field with no matching selection is wiped, so the screen never
        // shows a bank or option that submit would treat as missing.
        if(installmentOptionEdit != null && selectedOption == null)
            installmentOptionEdit.setText("");
        if(maskedInstallmentOptionEdit != null && selectedOption == null)
            maskedInstallmentOptionEdit.setText("");
        if(bankEdit != null && selectedBank == null)
            bankEdit.setText("");
    }

    @Override
    public void onClick(View v) {
        // Focus moves to the root first so no edit text keeps it while a dialog opens or the form
        // is switched.
        rootLayout.requestFocus();
        if(v == changeCardButton) {
            // Forgets the stored card in sdk and both choices, then redraws the manual card form.
            sdk.storedCardUniqueID = "";
            sdk.pan = "";
            selectedBank = null;
            selectedOption = null;

            updateCardSection(false, "", "");
        } else if(v == cancelButton){
            ((My3DSActivity)getActivity()).showPaymentFragmentIfMultiple();
        } else if(v == maskedInstallmentOptionEdit || v == installmentOptionEdit) {
            // The option list writes its choice into whichever option field was tapped.
            updateInstallmentOptionSection(v == maskedInstallmentOptionEdit ? maskedInstallmentOptionEdit : installmentOptionEdit, false, null);
        } else if(v == bankEdit) {
            // Opens the bank list; after a pick the plain option field, not the masked one, is
            // refreshed.
            updateBankOptionSection(false, false, null);
        } else if(v == submitButton) {

            // Checks run in a fixed order and only the first failure is reported and focused,
            // although all field validators are evaluated up front.
            String error = null;

            // Email counts as required unless merchant payment data exists and says it is not.
            boolean requireEmail = (merchantInfo == null || merchantInfo.getPayment() == null || merchantInfo.getPayment().requireEmail());

            // An empty stored-card ID means the manual form is active, so the typed card, holder
            // name, expiry, CVV and email are checked.
            if(StringUtil.isEmpty(storedCardUniqueId)) {
                String cardNoError = cardNumberEdit.validateCardNumber(sdk.cardType);
                // Checks the typed card number against the chosen bank; its error is reported only
                // after a card-number error.
                String ippError = cardNumberEdit.validateAllowedBankBinList(selectedBank);
                String securityCodeError = cvvEdit.validateCVV(merchantInfo, cardType);
                String expiryDateError = expiryDateEdit.validateExpiryDate(merchantInfo, cardType);

                if(cardNoError != null) {
                    cardNumberEdit.requestFocus();
                    error = cardNoError;
                } else if(ippError != null) {
                    cardNumberEdit.requestFocus();
                    error = ippError;
                }
                else if(StringUtil.isTextEmpty(cardHolderNameEdit.getText()))
                {
                    cardHolderNameEdit.requestFocus();
                    error = getResources().getString(R.string.my2c2pSDK_err_empty_card_holder);
                }
                else if(StringUtil.containsSpecialCharacterOrNumber(cardHolderNameEdit.getText().toString())){
                    cardHolderNameEdit.requestFocus();
                    error = getResources().getString(R.string.my2c2pSDK_err_invalid_card_holder);
                }
                else if (expiryDateError != null) {
                    expiryDateEdit.requestFocus();
                    error = expiryDateError;
                }
                else if (securityCodeError != null) {
                    cvvEdit.requestFocus();
                    error = securityCodeError;
                }
                else if (requireEmail && emailEdit != null && StringUtil.isEmpty(emailEdit.getText().toString())) {
                    error = getResources().getString(R.string.my2c2pSDK_empty_cardHolderEmail);
                    emailEdit.requestFocus();
                }
                else if ((emailEdit != null && emailEdit.getText().toString().trim().length() > 0) && !StringUtil.isValidEmail(emailEdit.getText().toString())) {
                    error = getResources().getString(R.string.my2c2pSDK_err_invalid_email);
                    emailEdit.requestFocus();
                }
                else if (selectedBank == null) {
                    error = getResources().getString(R.string.my2c2pSDK_installment_empty_bank_name);
                    if (bankEdit != null)
                        bankEdit.requestFocus();
                }
                else if (selectedOption == null) {
                    error = getResources().getString(R.string.my2c2pSDK_installment_empty_option);
                    if (installmentOptionEdit != null)
                        installmentOptionEdit.requestFocus();
                }
            }
            else {
                // Stored-card path: only CVV, expiry, email and the two choices are checked, and
                // no card type is passed to the validators.
                String cvvError = storedCardCvvEdit.validateCVV(merchantInfo, null);
                String expiryDateError = storedCardExpiryDateEdit.validateExpiryDate(merchantInfo, null);

                // The expiry error counts only when the merchant data holds a stored expiry, the
                // same case in which updateCardSection shows and prefills that field.
                boolean hasStoredExpiry = merchantInfo != null && merchantInfo.getPayment() != null && !merchantInfo.getPayment().getPanExpiry().isEmpty();

                if(hasStoredExpiry && expiryDateError != null) {
                    storedCardExpiryDateEdit.requestFocus();
                    error = expiryDateError;
                }
                else if(cvvError != null) {
                    storedCardCvvEdit.requestFocus();
                    error = cvvError;
                }
                else if (requireEmail && storedCardEmailEdit != null && StringUtil.isEmpty(storedCardEmailEdit.getText().toString())) {
                    error = getResources().getString(R.string.my2c2pSDK_empty_cardHolderEmail);
                    storedCardEmailEdit.requestFocus();
                }
                else if ((storedCardEmailEdit != null && storedCardEmailEdit.getText().toString().trim().length() > 0) && !StringUtil.isValidEmail(storedCardEmailEdit.getText().toString())) {
                    error = getResources().getString(R.string.my2c2pSDK_err_invalid_email);
                    storedCardEmailEdit.requestFocus();
                }
                else if (selectedBank == null) {
                    error = getResources().getString(R.string.my2c2pSDK_installment_empty_bank_name);
                    if (bankEdit != null)
                        bankEdit.requestFocus();
                }
                else if (selectedOption == null) {
                    error = getResources().getString(R.string.my2c2pSDK_installment_empty_option);
                    if (maskedInstallmentOptionEdit != null)
                        maskedInstallmentOptionEdit.requestFocus();
                }
            }
            // Validation errors are shown as a toast and stop the payment from going further.
            if(error != null)
                DialogUtils.showToast(getActivity(), error);

            // Secure-field validation from the base class must also pass before sdk is filled.
            if (error == null && validateSecureFields(cardNumberEdit, storedCardCvvEdit, cvvEdit, expiryDateEdit, storedCardExpiryDateEdit, pinEdit)) { //proceed with next step
                errorMessage = "";

                sdk.chargeNextDate = "";
                sdk.payCategoryID = "";
                sdk.statementDescriptor = "";

                // The save-card choice is copied on both card paths.
                sdk.storeCard = storeCardCheckBox.isChecked();
                // Stored card: the stored ID is sent and the payload is built only from the
                // stored-card CVV and expiry fields.
                if(StringUtil.isNotEmpty(storedCardUniqueId))
                {
                    sdk.storedCardUniqueID = storedCardUniqueId;
                    sdk.pan = cardNumberEdit.getText().toString();
                    sdk.hostedCardInfo = encryptPayload(null, storedCardCvvEdit, storedCardExpiryDateEdit, null);
                    if (storedCardEmailEdit != null)
                        sdk.cardHolderEmail = storedCardEmailEdit.getText().toString();
                }
                else {
                    // New card: the stored ID is cleared and the payload is built from the typed
                    // number, CVV and expiry.
                    sdk.storedCardUniqueID = "";
                    sdk.pan = cardNumberEdit.getText().toString();
                    sdk.panBank = bankEdit.getText().toString();
                    sdk.cardHolderName = cardHolderNameEdit.getText().toString();
                    sdk.hostedCardInfo = encryptPayload(cardNumberEdit, cvvEdit, expiryDateEdit, null);

                    if(emailEdit != null)
                        sdk.cardHolderEmail = emailEdit.getText().toString();
                }

                // raw card data is no longer kept once the payload is built
                sdk.pan = "";
                sdk.cardExpireMonth = "";
                sdk.cardExpireYear = "";
                sdk.securityCode = "";
                sdk.cardPin = "";

                // The loader with ID 1 starts only after the base payment check passes; otherwise
                // errorMessage, reset to empty above, is shown, and initLoader reuses a loader
                // already registered under ID 1 rather than starting a new one.
                if(validatePayment())
                    getActivity().getSupportLoaderManager().initLoader(1, null,
                            createSecureLoader());
                else
                    DialogUtils.showToast(getActivity(), errorMessage);
            }
        }
    }

    /**
     * Shows the bank list, or with selectFirst picks the first bank without showing the dialog;
     * autoSelect is only passed on to refreshInstallmentField, and the callback runs after a pick.
     */
    private void updateBankOptionSection(final boolean autoSelect, boolean selectFirst, final InstallmentCallback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);

        ListView list = view.findViewById(R.id.list_installment_option);
        list.setAdapter(new BankOptionsAdapter(getActivity(), bankOptions));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A pick sets the visible bank name plus the sdk bank code and country, then
                // clears the old option and re-checks whether the new bank has a single option.
                selectedBank = bankOptions.get(i);

                bankEdit.setText(selectedBank.getBankName());
                sdk.panBank = selectedBank.getBankCode();
                sdk.panCountry = selectedBank.getCountryCodeA2();

                clearInstallmentOption();

                refreshInstallmentField(autoSelect);

                alertDialog.dismiss();

                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        alertDialog.setView(view);

        // performItemClick runs the click handler for row 0 directly; any exception it throws is
        // ignored, leaving selectedBank as it was.
        if(selectFirst) {
            try {
                list.performItemClick(list.getAdapter().getView(0, null, null), 0, 0);
            } catch (Exception e) {}
        }
        else
            alertDialog.show();
    }

    // resets the chosen installment option after the bank changes
    private void clearInstallmentOption() {
        // Only the plain option field is cleared; sdk gets period -1 and an empty interest type in
        // place of the chosen plan.
        installmentOptionEdit.setText("");
        selectedOption = null;
        sdk.installmentPeriod = -1;
        sdk.interestType = "";
    }

    // picks the only installment option automatically and locks the field
    private void refreshInstallmentField(boolean autoSelect) {

        // The flag picks the field: true means the masked field of the stored-card form, false the
        // plain field of the manual form.
        EditText optionField = autoSelect ? maskedInstallmentOptionEdit : installmentOptionEdit;

        // With zero or several options, or no bank at all, the field is re-enabled so the user can
        // open the list; a single option is selected without a dialog.
        if(selectedBank != null && selectedBank.getIppOptions() != null && selectedBank.getIppOptions().size() == 1) {
            updateInstallmentOptionSection(optionField, true, new InstallmentCallback() {
                @Override
                public void onAction() {
                    optionField.setEnabled(false);
                }
            });
        } else
            optionField.setEnabled(true);
    }

    /**
     * Shows the option list for selectedBank, or picks its first option silently when autoSelect
     * is set; without a bank it only toasts, naming a missing bank for manual entry or unsupported
     * installments for a stored card.
     */
    private void updateInstallmentOptionSection(final EditText optionField, boolean autoSelect, final InstallmentCallback callback) {
        if (selectedBank == null)
            Toast.makeText(getActivity(), StringUtil.isEmpty(storedCardUniqueId) ? getResources().getString(R.string.my2c2pSDK_installment_empty_bank_name) : getResources().getString(R.string.my2c2pSDK_installment_installment_option_not_support), Toast.LENGTH_LONG).show();
        else {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            final View view = inflater.inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);

            ListView list = view.findViewById(R.id.list_installment_option);
            list.setAdapter(new OptionsAdapter(getActivity(), selectedBank.getIppOptions()));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The chosen plan's label goes into the given field, and its period and
                    // interest type into sdk.
                    selectedOption = selectedBank.getIppOptions().get(i);

                    optionField.setText(selectedOption.getOptionLabel());

                    sdk.installmentPeriod = selectedOption.getOption();
                    sdk.interestType = selectedOption.getInterestType();
                    alertDialog.dismiss();

                    if (callback != null) {
                        callback.onAction();
                    }
                }
            });
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

            alertDialog.setView(view);

            // Row 0 is clicked without showing the dialog, and any failure is ignored.
            if(autoSelect) {
                try {
                    list.performItemClick(list.getAdapter().getView(0, null, null), 0, 0);
                } catch (Exception e) {}
            }
            else
                alertDialog.show();
        }
    }

    /**
     * Switches between the stored-card and manual card forms, then applies the merchant visibility
     * rules and the single-option check.
     */
    private void updateCardSection(boolean hasStoredCards, String storedCardUniqueId, String maskedPan) {
        String firstSixPan = "";

        if(hasStoredCards) {
            cardDetailsLayout.setVisibility(View.GONE);
            storedCardDetailsLayout.setVisibility(View.VISIBLE);

            // Only masked PANs longer than six characters give a BIN: for example,
            // '411111******1111' yields '411111', which is compared case-insensitively with each
            // bank's BIN list, and the first match ends both loops.
            if(maskedPan.length() > 6)
                firstSixPan = maskedPan.substring(0, 6);

            String bankName = null;
            banks:
            for (IppBankOptions bank : bankOptions) {
                for (String bin : bank.getBinList()) {
                    if (bin.equalsIgnoreCase(firstSixPan)) {
                        selectedBank = bank;
                        bankName = bank.getBankName();
                        break banks;
                    }
                }
            }
            // With no match bankName stays null and no bank is chosen here, so onCreateView then
            // switches to the manual form.
            maskedBankNameText.setText(bankName);
            maskedCardNumberText.setText(maskedPan);

            // The field set here is what submit uses to choose the stored-card path.
            this.storedCardUniqueId = storedCardUniqueId;

            if(storedCardEmailEdit != null )
            {
                storedCardEmailEdit.setText(sdk.cardHolderEmail);
            }
            if(merchantInfo != null && merchantInfo.getPayment() != null)
            {
                // When the merchant allows only stored cards, the change-card button is hidden.
                if (merchantInfo.getPayment().useStoredCardOnly() && changeCardButton != null) {
                    changeCardButton.setVisibility(View.GONE);
                }
                // A stored expiry makes the expiry field visible and prefilled, with the cursor
                // placed at its end.
                if (!merchantInfo.getPayment().getPanExpiry().isEmpty()) {
                    setExpiryDateVisibility(View.VISIBLE);
                    if (storedCardExpiryDateEdit != null) {
                        storedCardExpiryDateEdit.setText(merchantInfo.getPayment().getPanExpiry());
                        storedCardExpiryDateEdit.setSelection(merchantInfo.getPayment().getPanExpiry().length());
                    }
                }
            }

        } else {
            // Manual form: the fragment listens to card-number changes, and the holder name and
            // email are prefilled from sdk.
            cardNumberEdit.setSecureEditTextChangedListener(this);
            cardDetailsLayout.setVisibility(View.VISIBLE);
            storedCardDetailsLayout.setVisibility(View.GONE);
            cardHolderNameEdit.setText(sdk.cardHolderName);

            if (this.emailEdit != null) {
                emailEdit.setText(sdk.cardHolderEmail);
            }
            // Clearing the ID sends submit down the manual-card path.
            this.storedCardUniqueId = "";

            // With exactly one bank it is chosen at once with no dialog; otherwise the bank field
            // is enabled for a choice.
            if (bankOptions != null && bankOptions.size() == 1) {
                updateBankOptionSection(false, true, new SingleBankCallback(this));
            } else {
                bankEdit.setEnabled(true);
            }
        }

        if(merchantInfo != null && merchantInfo.getPayment() != null) {
            // CVV is shown when it is required or not marked hidden; it is hidden only when
            // neither holds.
            if (merchantInfo.getPayment().requireCVV() || !merchantInfo.getPayment().hideCVV()) {
                setCvvVisibility(View.VISIBLE);
            } else {
                setCvvVisibility(View.GONE);
            }

            if (merchantInfo.getPayment().hideEmail()) {
                setEmailVisibility(View.GONE);
            } else {
                setEmailVisibility(View.VISIBLE);
            }
            // Both email hints say whether the merchant requires an email or treats it as
            // optional.
            if (emailEdit != null) {
                emailEdit.setHint(getResources().getString(merchantInfo.getPayment().requireEmail() ? R.string.my2c2pSDK_hint_email : R.string.my2c2pSDK_hint_email_optional));
            }
            if (storedCardEmailEdit != null) {
                storedCardEmailEdit.setHint(getResources().getString(merchantInfo.getPayment().requireEmail() ? R.string.my2c2pSDK_hint_email : R.string.my2c2pSDK_hint_email_optional));
            }
        }

        // The PIN row is hidden for the credit-card channel and left as laid out otherwise.
        if(sdk.paymentChannel == My2c2pSDK.PaymentChannel.CREDIT_CARD)
            setPinVisibility(View.GONE);

        // Runs last so the option field of the form now shown is auto-filled or re-enabled for the
        // current selectedBank.
        refreshInstallmentField(hasStoredCards);
    }
}
