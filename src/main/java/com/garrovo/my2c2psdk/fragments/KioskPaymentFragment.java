/*
 * Runs the kiosk (agent counter) payment form: the user picks an agent from the merchant's agent
 * list, fills in name, email and mobile number, then asks for a payment slip. Clicks on the agent
 * field, cancel and generate buttons all go through onClick. A chosen agent is kept in
 * selectedAgent, and the slip button reads it. On a valid form the agent codes and contact fields
 * are written into the shared sdkParams, and the payment loader starts. When exactly one agent
 * exists, it is picked by simulating a click on the first list row rather than showing the dialog.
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

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapter.AgentKioskAdapter;
import com.garrovo.my2c2psdk.callback.InstallmentCallback;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.AgentKiosk;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import java.util.ArrayList;

public class KioskPaymentFragment extends PaymentFragment implements View.OnClickListener {
    public LinearLayout rootLayout;
    public Button cancelButton, generateSlipButton;
    public TextView titleText;
    public EditText agentEditText, usernameEditText, emailEditText, mobileEditText;
    /**
     * Stays null until a row in the agent dialog is clicked, and onDestroy resets it. The slip
     * button refuses to proceed while it is null.
     */
    public AgentKiosk selectedAgent;

    public KioskPaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // String.valueOf(9.4) yields "9.4", which is sent as the request version.
        sdkParams.version = String.valueOf(9.4);
        sdkParams.paymentChannel = My2c2pSDK.PaymentChannel.ONE_TWO_THREE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_counter, container, false);
        rootLayout = view.findViewById(R.id.ll_root);
        titleText = view.findViewById(R.id.tv_fragment_title);
        titleText.setText(getResources().getString(R.string.my2c2pSDK_payment_type_kiosk));
        agentEditText = view.findViewById(R.id.et_agent);
        usernameEditText = view.findViewById(R.id.et_username);
        emailEditText = view.findViewById(R.id.et_email);
        mobileEditText = view.findViewById(R.id.et_mobile_no);
        cancelButton = view.findViewById(R.id.btn_cancel);
        generateSlipButton = view.findViewById(R.id.btn_generate_slip);

        cancelButton.setOnClickListener(this);
        generateSlipButton.setOnClickListener(this);
        agentEditText.setOnClickListener(this);

        ArrayList<AgentKiosk> agents = merchantInfo.getOptions().getAgentKioskList();
        // One agent is selected without user input and passes a callback that runs after the pick.
        // Zero agents, several agents or a null list leave the field enabled, so the user can open
        // the dialog.
        if (agents != null && agents.size() == 1) {
            showAgentList(true, new DisableFieldCallback(KioskPaymentFragment.this));
        } else {
            agentEditText.setEnabled(true);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // Moves focus to the root container so no edit field keeps it while a click is handled.
        rootLayout.requestFocus();

        if (view == cancelButton) {
            ((My3DSActivity) getActivity()).showPaymentFragmentIfMultiple();
        } else if (view == agentEditText) {
            showAgentList(false, null);
        } else if (view == generateSlipButton) {
            String error = null;
            boolean canProceed = false;
            EditText invalidInput = null;

            // The checks run in this order, and only the first failure is reported. For example,
            // with an agent chosen and the name left blank, the user sees the "username empty"
            // toast, focus moves to the name field, and the email is not looked at. The mobile
            // number has no check in this chain and is passed on as typed, including empty.
            if (selectedAgent == null) {
                error = getResources().getString(R.string.my2c2pSDK_counter_empty_agent);
                invalidInput = agentEditText;
            } else if (usernameEditText.getText().toString().isEmpty()) {
                error = getResources().getString(R.string.my2c2pSDK_counter_username_empty);
                invalidInput = usernameEditText;
            } else if (ValidationUtils.isInvalidName(usernameEditText.getText().toString())) {
                error = getResources().getString(R.string.my2c2pSDK_err_invalid_name);
                invalidInput = usernameEditText;
            } else if (emailEditText.getText().toString().isEmpty()) {
                error = getResources().getString(R.string.my2c2pSDK_counter_email_empty);
                invalidInput = emailEditText;
            } else if (!ValidationUtils.isValidEmail(emailEditText.getText().toString())) {
                error = getResources().getString(R.string.my2c2pSDK_counter_email_invalid);
                invalidInput = emailEditText;
            }

            if (error != null) {
                if (invalidInput != null) {
                    invalidInput.requestFocus();
                }
                DialogUtils.showToast(getActivity(), error);
            } else {
                canProceed = true;
            }

            if (canProceed) {
                // Both codes come from the chosen agent, so selectedAgent must be non-null here;
                // the first check above guarantees this.
                sdkParams.channelCode = selectedAgent.getChannelCode();
                sdkParams.agentCode = selectedAgent.getCode();
                sdkParams.cardHolderName = usernameEditText.getText().toString();
                sdkParams.cardHolderEmail = emailEditText.getText().toString();
                sdkParams.mobileNo = mobileEditText.getText().toString();

                // validatePayment runs after sdkParams is filled, so it sees the values just
                // copied in. On failure it leaves the text to show in errorMessage.
                if (validatePayment()) {
                    // Uses loader id 1. LoaderManager.initLoader reuses an existing loader with
                    // that id instead of starting a new one.
                    getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
                } else {
                    DialogUtils.showToast(getActivity(), errorMessage);
                }
            }
        }
    }

    /**
     * Builds the agent picker dialog. With autoSelected true, the dialog is never shown and row 0
     * is clicked in code. Otherwise the dialog is shown and waits for the user.
     */
    private void showAgentList(final boolean autoSelected, final InstallmentCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);
        ListView listView = layout.findViewById(R.id.list_installment_option);
        listView.setAdapter(new AgentKioskAdapter(getActivity(), merchantInfo.getOptions().getAgentKioskList()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the agent up by row position in the same merchant list given to the
                // adapter, so the adapter must keep that list's order.
                selectedAgent = merchantInfo.getOptions().getAgentKioskList().get(position);
                agentEditText.setText(selectedAgent.getName());

                dialog.dismiss();

                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dialog.setView(layout);
        if (autoSelected) {
            try {
                // Builds the first row's view and passes it to performItemClick, which runs the
                // listener above. That sets selectedAgent and the field text, dismisses the
                // unshown dialog and calls the callback.
                listView.performItemClick(listView.getAdapter().getView(0, null, null), 0, 0);
            } catch (Exception e) {
                // Any failure, such as an empty list or an adapter error, is dropped.
                // selectedAgent then stays null and the callback does not run.
                return;
            }
        } else {
            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Clears leftover text when no agent is stored, so the field never shows a name without a
        // matching selectedAgent.
        if (agentEditText != null && selectedAgent == null) {
            agentEditText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        // Drops the view references and the selected agent before the superclass teardown runs.
        rootLayout = null;
        cancelButton = null;
        generateSlipButton = null;
        titleText = null;
        agentEditText = null;
        usernameEditText = null;
        emailEditText = null;
        mobileEditText = null;
        selectedAgent = null;

        super.onDestroy();
    }
}
