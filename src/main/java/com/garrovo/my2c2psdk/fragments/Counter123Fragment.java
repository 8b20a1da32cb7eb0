/*
 * Runs the 123 over-the-counter screen. onCreate marks the shared sdkParams for that channel, and
 * onCreateView binds the form and picks the agent at once when the merchant offers exactly one.
 * Every tap arrives in onClick, which goes back to the payment-type choice, opens the agent list,
 * or checks the form. When the checks pass, it copies agent, name, email and mobile into sdkParams
 * and starts the payment loader. showAgentList sets selectedAgent and the agent text, which the
 * slip button later requires.
 */
package com.garrovo.my2c2psdk.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapter.LabelAdapter;
import com.garrovo.my2c2psdk.callbacks.InstallmentCallback;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.Agent;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import java.util.ArrayList;

/**
 * 123 over-the-counter payment: the payer picks a counter agent and gives name and email; the
 * gateway answers with the payment slip page.
 */
public class Counter123Fragment extends PaymentFragment implements View.OnClickListener {
    public LinearLayout rootLayout;
    public Button cancelButton, generateSlipButton;
    public TextView titleText;
    public EditText agentEdit, usernameEdit, emailEdit, mobileEdit;
    /**
     * Null until a row of the agent list is picked; the slip button refuses to go on while it is
     * null.
     */
    public Agent selectedAgent;

    /** The agent field, locked by CardButtonDisabler after an automatic pick. */
    public static EditText getOptionView(Counter123Fragment fragment) {
        return fragment.agentEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf(9.4) gives the text "9.4".
        sdkParams.version = String.valueOf(9.4);
        sdkParams.paymentChannel = My2c2pSDK.PaymentChannel.ONE_TWO_THREE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_counter, container, false);
        rootLayout = view.findViewById(R.id.ll_root);
        titleText = view.findViewById(R.id.tv_fragment_title);
        titleText.setText(getResources().getString(R.string.my2c2pSDK_payment_type_counter));
        agentEdit = view.findViewById(R.id.et_agent);
        usernameEdit = view.findViewById(R.id.et_username);
        emailEdit = view.findViewById(R.id.et_email);
        mobileEdit = view.findViewById(R.id.et_mobile_no);
        cancelButton = view.findViewById(R.id.btn_cancel);
        generateSlipButton = view.findViewById(R.id.btn_generate_slip);
        cancelButton.setOnClickListener(this);
        generateSlipButton.setOnClickListener(this);
        agentEdit.setOnClickListener(this);

        ArrayList<Agent> agents = merchantInfo.getOptions().getAgentList();
        // A null list or one with several agents leaves the field empty until the payer taps it;
        // with one agent the pick happens without a dialog and the field is then locked.
        if (agents != null && agents.size() == 1) {
            showAgentList(true, new CardButtonDisabler(this));
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Focus leaves the text fields before any button or field action is handled.
        rootLayout.requestFocus();
        if (view == cancelButton) {
            ((My3DSActivity) getActivity()).showPaymentFragmentIfMultiple();
        } else if (view == agentEdit) {
            showAgentList(false, null);
        } else if (view == generateSlipButton) {
            String name = usernameEdit.getText().toString();
            String email = emailEdit.getText().toString();
            String error = null;
            // Only the first failing check is reported: with an empty name and a bad email, the
            // toast names just the empty name.
            if (selectedAgent == null) {
                error = getString(R.string.my2c2pSDK_counter_empty_agent);
            } else if (name.isEmpty()) {
                error = getString(R.string.my2c2pSDK_counter_username_empty);
            } else if (ValidationUtils.isInvalidName(name)) {
                error = getString(R.string.my2c2pSDK_err_invalid_name);
            } else if (email.isEmpty()) {
                error = getString(R.string.my2c2pSDK_counter_email_empty);
            } else if (!ValidationUtils.isValidEmail(email)) {
                error = getString(R.string.my2c2pSDK_counter_email_invalid);
            }
            if (error != null) {
                DialogUtils.showToast(getActivity(), error);
                return;
            }
            // These fields are written only after every check passed, so a rejected form leaves
            // them unchanged.
            sdkParams.agentCode = selectedAgent.getCode();
            sdkParams.channelCode = "OVERTHECOUNTER";
            sdkParams.cardHolderName = name;
            sdkParams.cardHolderEmail = email;
            // The mobile number is copied as typed, with no check, and may be empty.
            sdkParams.mobileNo = mobileEdit.getText().toString();
            if (validatePayment()) {
                // initLoader with id 1 reuses a loader of that id if one already exists instead of
                // creating a second one.
                getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
            } else {
                DialogUtils.showToast(getActivity(), errorMessage);
            }
        }
    }

    /** autoSelect picks row 0 without showing the list; the callback runs after a pick. */
    private void showAgentList(boolean autoSelect, final InstallmentCallback callback) {
        // The list is read again here, so a row position maps into the same list the adapter
        // shows.
        final ArrayList<Agent> agents = merchantInfo.getOptions().getAgentList();
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);
        ListView listView = layout.findViewById(R.id.list_installment_option);
        listView.setAdapter(new LabelAdapter<Agent>(getActivity(), agents) {
            @Override
            public String labelOf(Agent item) {
                return item.getName();
            }
        });
        // The listener must be attached before the automatic pick below; without it
        // performItemClick would select nothing.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            selectedAgent = agents.get(position);
            agentEdit.setText(selectedAgent.getName());
            dialog.dismiss();
            // Runs after selectedAgent and the text are set, so the locked field already shows the
            // chosen agent.
            if (callback != null) {
                callback.onOptionSelected();
            }
        });
        dialog.setView(layout);
        if (autoSelect) {
            // Clicks row 0 through the listener without ever showing the dialog; the dismiss
            // inside the listener then acts on a dialog that was never shown.
            listView.performItemClick(null, 0, 0);
        } else {
            dialog.show();
        }
    }
}
