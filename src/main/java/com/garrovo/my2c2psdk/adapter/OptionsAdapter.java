/*
 * Shows each IppOptions by its option label in LabelAdapter's default one-text row; everything
 * else is inherited.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;

import com.garrovo.my2c2psdk.model.IppOptions;

import java.util.ArrayList;

public class OptionsAdapter extends LabelAdapter<IppOptions> {
    public OptionsAdapter(Context context, ArrayList<IppOptions> items) {
        super(context, items);
    }

    @Override
    public String labelOf(IppOptions item) {
        return item.getOptionLabel();
    }
}
