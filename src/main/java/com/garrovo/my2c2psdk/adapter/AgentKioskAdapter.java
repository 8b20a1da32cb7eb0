/*
 * A LabelAdapter whose rows show each AgentKiosk's name; the layout, null-list handling and row
 * binding come from LabelAdapter.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;

import com.garrovo.my2c2psdk.model.AgentKiosk;

import java.util.ArrayList;

public class AgentKioskAdapter extends LabelAdapter<AgentKiosk> {
    public AgentKioskAdapter(Context context, ArrayList<AgentKiosk> items) {
        super(context, items);
    }

    @Override
    public String labelOf(AgentKiosk item) {
        return item.getName();
    }
}
