/*
 * Shows each IppBankOptions by its bank name rather than by a name field; everything else is
 * LabelAdapter's default row.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;

import com.garrovo.my2c2psdk.model.IppBankOptions;

import java.util.ArrayList;

public class BankOptionsAdapter extends LabelAdapter<IppBankOptions> {
    public BankOptionsAdapter(Context context, ArrayList<IppBankOptions> items) {
        super(context, items);
    }

    @Override
    public String labelOf(IppBankOptions item) {
        return item.getBankName();
    }
}
