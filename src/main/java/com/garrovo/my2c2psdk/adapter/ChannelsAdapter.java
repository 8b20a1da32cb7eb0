/*
 * Labels each Channels item by its name in LabelAdapter's default single-text row; a null list
 * shows an empty list.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;

import com.garrovo.my2c2psdk.model.Channels;

import java.util.ArrayList;

public class ChannelsAdapter extends LabelAdapter<Channels> {
    public ChannelsAdapter(Context context, ArrayList<Channels> items) {
        super(context, items);
    }

    @Override
    public String labelOf(Channels item) {
        return item.getName();
    }
}
