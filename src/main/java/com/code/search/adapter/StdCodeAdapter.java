/*
 * Shows StdCodeInfo items in simple_list_item_2 rows, with the place name above the STD code; rows
 * have no tap handling.
 */
package com.code.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.code.search.model.StdCodeInfo;

import java.util.ArrayList;

/**
 * Lists places with their STD codes over the caller's own list.
 */
public class StdCodeAdapter extends ArrayAdapter<StdCodeInfo> {

    public StdCodeAdapter(Context context, ArrayList<StdCodeInfo> stdCodes) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, stdCodes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView reuses or inflates the row and sets text1 to the item's toString; both
        // text lines are then replaced with the place and the code.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getPlaceName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getStdCode());
        return row;
    }
}
