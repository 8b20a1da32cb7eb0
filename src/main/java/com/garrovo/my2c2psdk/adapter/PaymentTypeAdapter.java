/*
 * Builds on LabelAdapter: the base class writes the title into text1, and this class then adds the
 * icon to the start of that same TextView.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;

/** The payment type list: each row shows the type's icon and title. */
public class PaymentTypeAdapter extends LabelAdapter<PaymentTypeInfo> {
    public PaymentTypeAdapter(Context context, ArrayList<PaymentTypeInfo> items) {
        // Uses its own row layout, which must still hold a text1 TextView for both base classes.
        super(context, R.layout.item_my2c2p_payment_type, items);
    }

    @Override
    public String labelOf(PaymentTypeInfo item) {
        return item.getPaymentTypeTitle();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The icon is set on every call, so a recycled row never keeps an earlier item's icon, and
        // a null icon clears the start drawable.
        Drawable icon = getItem(position).getPaymentTypeIcon();
        ((TextView) view.findViewById(android.R.id.text1)).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return view;
    }
}
