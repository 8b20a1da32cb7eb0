/*
 * Lists Bank items by name; the two-argument LabelAdapter constructor supplies the single-text row
 * layout.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;

import com.garrovo.my2c2psdk.model.Bank;

import java.util.ArrayList;

public class BankAdapter extends LabelAdapter<Bank> {
    public BankAdapter(Context context, ArrayList<Bank> items) {
        super(context, items);
    }

    @Override
    public String labelOf(Bank item) {
        return item.getName();
    }
}
