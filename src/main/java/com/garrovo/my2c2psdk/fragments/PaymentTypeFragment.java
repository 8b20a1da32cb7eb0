/*
 * Shows the merchant's available payment types as a fixed-height list and opens the chosen type's
 * fragment on tap. When exactly one type exists, the list is skipped and that type's fragment is
 * shown at once, both at creation and when showPaymentTypes delivers new data. The progress
 * indicator is hidden whenever a list is shown, but for a single type only if that type has its
 * own payment layout.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapter.PaymentTypeAdapter;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;

public class PaymentTypeFragment extends PaymentFragment implements AdapterView.OnItemClickListener {
    public ArrayList<PaymentTypeInfo> paymentTypes;
    public TextView titleText;
    public ListView paymentListView;
    public Button cancelButton;
    public PaymentTypeAdapter paymentTypeAdapter;

    public PaymentTypeFragment() {
        // Required empty public constructor
        paymentTypes = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list built in the constructor is emptied, then replaced by the payment option list
        // when merchant info exists.
        paymentTypes.clear();
        if (merchantInfo != null) {
            paymentTypes = paymentOption.getPaymentOptionList();

            // With a single type, the activity moves straight to its fragment before this
            // fragment's view is built.
            if (paymentTypes.size() == 1) {
                if(paymentTypes.get(0).getContainPaymentLayout()) {
                    ((My3DSActivity) getActivity()).setProgressVisibility(View.GONE);
                }
                ((My3DSActivity) getActivity()).showFragmentSlideRight(paymentTypes.get(0).getFragment());
            } else {
                ((My3DSActivity) getActivity()).setProgressVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_type, container, false);

        paymentListView = view.findViewById(R.id.listview);
        paymentTypeAdapter = new PaymentTypeAdapter(getActivity(), paymentTypes);
        paymentListView.setAdapter(paymentTypeAdapter);
        paymentListView.setOnItemClickListener(this);

        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.GONE);

        titleText = view.findViewById(R.id.tv_fragment_title);
        titleText.setText(getResources().getString(R.string.my2c2pSDK_payment_type_select));

        adjustListViewHeight(paymentListView);

        return view;
    }

    /**
     * Does nothing until the view exists, while the fragment is detached, or when given null. This
     * means updates that arrive too early are dropped.
     */
    public void showPaymentTypes(ArrayList<PaymentTypeInfo> paymentTypes, boolean isReload) {
        if (paymentTypeAdapter != null && isAdded() && paymentTypes != null) {
            this.paymentTypes = paymentTypes;

            // An empty list on first load ends the flow with code "501". An empty list on reload
            // falls through to the list branch and shows no rows.
            if (this.paymentTypes.size() == 0 && !isReload) {
                String msg = getResources().getString(R.string.my2c2pSDK_invalid_payment_option_not_found);
                ((My3DSActivity) getActivity()).finishWithError("501", msg, null);
            } else if (this.paymentTypes.size() == 1) {
                if(this.paymentTypes.get(0).getContainPaymentLayout()) {
                    ((My3DSActivity) getActivity()).setProgressVisibility(View.GONE);
                }
                // Any IllegalStateException from the fragment switch is swallowed, so the current
                // screen stays as it is.
                try {
                    ((My3DSActivity) getActivity()).showFragmentSlideRight(this.paymentTypes.get(0).getFragment());
                } catch (IllegalStateException e) {

                }
            } else {
                paymentTypeAdapter = new PaymentTypeAdapter(getActivity(), this.paymentTypes);
                paymentListView.setAdapter(paymentTypeAdapter);

                adjustListViewHeight(paymentListView);

                ((My3DSActivity) getActivity()).setProgressVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        // With no types, a tap sends the user back through proceedToPayment instead of indexing
        // the list.
        if (paymentTypes.size() != 0) {
            paymentListView.setScrollbarFadingEnabled(true);
            ((My3DSActivity) getActivity()).showFragmentSlideRight(paymentTypes.get(position).getFragment());
        } else {
            ((My3DSActivity) getActivity()).proceedToPayment();
        }
    }

    /**
     * Sets the list height to fit every row, so the list does not scroll. Each row counts as 60dp,
     * converted to pixels one row at a time and truncated to an int, plus one divider between each
     * pair of rows. For example, 3 types at density 2.0 with a 1px divider give 3 × 120 + 2 × 1 =
     * 362px.
     */
    private void adjustListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }

        int listHeight = 0;
        for (int i = 0; i < paymentTypes.size(); i++) {
            listHeight += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();

        params.height = listHeight + ((paymentTypes.size() - 1) * dividerHeight);

        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
