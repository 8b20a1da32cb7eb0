/*
 * Subclasses supply only labelOf. getView lets ArrayAdapter inflate or recycle the row and then
 * overwrites text1 with that label, so the label replaces the toString text ArrayAdapter put
 * there.
 */
package com.garrovo.my2c2psdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A pick list showing one text per item; a null list shows nothing. */
public abstract class LabelAdapter<T> extends ArrayAdapter<T> {
    public LabelAdapter(Context context, int layout, List<T> items) {
        // The layout must contain a TextView with id text1, because both ArrayAdapter and getView
        // look it up.
        super(context, layout, android.R.id.text1, items == null ? new ArrayList<T>() : items);
    }

    public LabelAdapter(Context context, List<T> items) {
        this(context, android.R.layout.simple_list_item_1, items);
    }

    public abstract String labelOf(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(labelOf(getItem(position)));
        return view;
    }
}
