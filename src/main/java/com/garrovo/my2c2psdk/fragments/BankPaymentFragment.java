/*
 * Drives a bank-counter payment form: the user picks an agent bank, then one of that bank's
 * channels, then enters name, email and mobile before generating a slip. Picking a bank clears the
 * channel and calls onBankChanged, so a bank with one channel gets it picked automatically and the
 * field locked through BankButtonDisabler; a merchant with one bank gets that bank picked when the
 * view is created. On generate, inputs are checked in a fixed order and copied into sdkParams, and
 * if validatePayment passes a payment loader is started with id 1. Selections live in bank and
 * channels and are cleared together with the views in onDestroy.
 */
package com.garrovo.my2c2psdk.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapter.BankAdapter;
import com.garrovo.my2c2psdk.adapter.ChannelsAdapter;
import com.garrovo.my2c2psdk.callbacks.InstallmentCallback;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.Bank;
import com.garrovo.my2c2psdk.model.Channels;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;
import shared.view.text.helper.EditTextHelper;

import java.util.ArrayList;

public class BankPaymentFragment extends PaymentFragment implements View.OnClickListener {

    public LinearLayout rootLayout;
    public Button cancelButton, generateSlipButton;
    public EditText bankEdit, paymentMethodEdit, usernameEdit, emailEdit, mobileEdit;
    public TextView titleView;
    /**
     * Selected agent bank and channel; null means nothing is chosen yet, which onStart, onClick
     * and showPaymentMethodDialog all test.
     */
    public Bank bank;
    public Channels channels;

    @Override
    public void onStart() {
        super.onStart();
        // Clears any text left in a field that has no matching selection, so what is shown agrees
        // with bank and channels.
        if (bankEdit != null && bank == null) {
            bankEdit.setText("");
        }

        if (paymentMethodEdit != null && channels == null) {
            paymentMethodEdit.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the request version to the string "9.4" and fixes the payment channel for payments
        // made from this form.
        sdkParams.version = String.valueOf(9.4);
        sdkParams.paymentChannel = My2c2pSDK.PaymentChannel.ONE_TWO_THREE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_my2c2p_payment_bank, container, false);

        rootLayout = rootView.findViewById(R.id.ll_root);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        generateSlipButton = rootView.findViewById(R.id.btn_generate_slip);

        bankEdit = rootView.findViewById(R.id.et_bank);
        paymentMethodEdit = rootView.findViewById(R.id.et_payment_method);


        usernameEdit = rootView.findViewById(R.id.et_username);
        emailEdit = rootView.findViewById(R.id.et_email);
        mobileEdit = rootView.findViewById(R.id.et_mobile_no);

        titleView = rootView.findViewById(R.id.tv_fragment_title);
        titleView.setText(getResources().getString(R.string.my2c2pSDK_payment_type_bank));

        cancelButton.setOnClickListener(this);
        generateSlipButton.setOnClickListener(this);
        bankEdit.setOnClickListener(this);
        paymentMethodEdit.setOnClickListener(this);

        ArrayList<Bank> bankList = merchantInfo.getOptions().getAgentBankList();

        // a single bank is selected automatically
        if (bankList != null && bankList.size() == 1) {
            // Passing true clicks the first row without showing the dialog; with several banks or
            // a null list the field is instead enabled for a manual choice.
            showBankDialog(true, new SingleBankCallback(this));
        } else {
            bankEdit.setEnabled(true);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops the view and selection references once the fragment is destroyed; onStart tests
        // these fields for null before using them.
        rootLayout = null;
        cancelButton = null;
        generateSlipButton = null;
        titleView = null;
        paymentMethodEdit = null;
        bankEdit = null;
        usernameEdit = null;
        emailEdit = null;
        mobileEdit = null;
        bank = null;
        channels = null;
        super.onDestroy();
    }

    @Override
    public void onClick(final View view) {
        // Moves focus onto the root layout before acting, taking it off whichever edit field held
        // it.
        rootLayout.requestFocus();
        if (view == cancelButton) {
            ((My3DSActivity) getActivity()).showPaymentFragmentIfMultiple();
        } else if (view == bankEdit) {
            showBankDialog(false, null);
        } else if (view == paymentMethodEdit) {
            showPaymentMethodDialog(false, null);
        } else if (view == generateSlipButton) {
            // Checks run in this order and the first failure wins, e.g. with no bank chosen and an
            // empty name only the bank message is shown; the mobile field is not checked here.
            String error = null;
            if (bank == null) {
                error = getResources().getString(R.string.my2c2pSDK_bank_empty_bank_agent);
            } else if (channels == null) {
                error = getResources().getString(R.string.my2c2pSDK_bank_empty_payment_method);
            } else if (usernameEdit.getText().toString().isEmpty()) {
                error = getResources().getString(R.string.my2c2pSDK_bank_username_empty);
                usernameEdit.requestFocus();
            } else if (ValidationUtils.isInvalidName(usernameEdit.getText().toString())) {
                error = getResources().getString(R.string.my2c2pSDK_err_invalid_name);
                usernameEdit.requestFocus();
            } else if (emailEdit.getText().toString().isEmpty()) {
                error = getResources().getString(R.string.my2c2pSDK_bank_email_empty);
                emailEdit.requestFocus();
            } else if (!ValidationUtils.isValidEmail(emailEdit.getText().toString())) {
                error = getResources().getString(R.string.my2c2pSDK_bank_email_invalid);
                emailEdit.requestFocus();
            }

            if (error != null) {
                DialogUtils.showToast(getActivity(), error);
            }

            if (error == null) {
                // Reached only with no error, so bank and channels are both non-null at this
                // point.
                sdkParams.agentCode = bank.getCode();
                sdkParams.channelCode = channels.getCode();
                sdkParams.cardHolderName = EditTextHelper.textOf(usernameEdit);
                sdkParams.cardHolderEmail = EditTextHelper.textOf(emailEdit);
                sdkParams.mobileNo = EditTextHelper.textOf(mobileEdit);

                // validatePayment and errorMessage come from PaymentFragment; loader id 1 is
                // passed to initLoader, which reuses an existing loader with that id instead of
                // starting a new one.
                if (validatePayment()) {
                    getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
                } else {
                    DialogUtils.showToast(getActivity(), errorMessage);
                }
            }
        }
    }

    /**
     * Builds a list dialog over the merchant's agent banks. With isAutoSelect the dialog is never
     * shown; row 0 is clicked programmatically instead, which runs the same listener as a user
     * tap. An exception from that simulated click is caught, and the selection is then left
     * unchanged.
     */
    private void showBankDialog(boolean isAutoSelect, final InstallmentCallback callback) {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);

        ListView listView = v.findViewById(R.id.list_installment_option);
        listView.setAdapter(new BankAdapter(getActivity(), merchantInfo.getOptions().getAgentBankList()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the same list the adapter was built from, so the tapped row
                // maps to this bank.
                bank = merchantInfo.getOptions().getAgentBankList().get(position);
                bankEdit.setText(bank.getName());

                // The old channel belongs to the previous bank, so it is cleared before
                // onBankChanged decides whether the new bank's single channel can be picked
                // automatically.
                paymentMethodEdit.setText("");
                channels = null;
                onBankChanged();
                dlg.dismiss();

                // The callback runs after the bank is stored and the dialog dismissed, so it sees
                // the new selection.
                if (callback != null) {
                    callback.onOptionSelected();
                }
            }
        });

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dlg.setView(v);

        if (isAutoSelect) {
            try {
                listView.performItemClick(listView.getAdapter().getView(0, null, null), 0, 0);
            } catch (Exception ignored) {
            }
        } else {
            dlg.show();
        }
    }

    /**
     * Requires a bank first and otherwise only shows a toast. Works like showBankDialog but lists
     * the selected bank's channels, and a pick sets only channels and the field text, with no
     * follow-up step.
     */
    private void showPaymentMethodDialog(boolean isAutoSelect, final InstallmentCallback callback) {

        if (bank == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.my2c2pSDK_bank_empty_bank_agent), Toast.LENGTH_LONG).show();
        } else {
            final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();

            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);

            ListView listView = v.findViewById(R.id.list_installment_option);
            listView.setAdapter(new ChannelsAdapter(getActivity(), bank.getChannels()));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    channels = bank.getChannels().get(position);
                    paymentMethodEdit.setText(channels.getName());

                    dlg.dismiss();

                    if (callback != null) {
                        callback.onOptionSelected();
                    }
                }
            });

            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            dlg.setView(v);

            if (isAutoSelect) {
                try {
                    listView.performItemClick(listView.getAdapter().getView(0, null, null), 0, 0);
                } catch (Exception ignored) {
                }
            } else {
                dlg.show();
            }
        }
    }

    // a bank with a single channel gets that channel selected automatically
    private void onBankChanged() {
        // With several channels, none, or a null list, the field is enabled for a manual choice;
        // with exactly one, the auto-select path picks it and BankButtonDisabler then disables the
        // field, so that channel ends up shown and locked.
        if (bank != null &&
                bank.getChannels() != null &&
                bank.getChannels().size() == 1) {
            showPaymentMethodDialog(true, new BankButtonDisabler(this));
        } else {
            paymentMethodEdit.setEnabled(true);
        }
    }
}
