/*
 * Feeds PostalCodeInfo items into simple_list_item_2 rows, with the office name above the PIN
 * code. A tap on a row starts PostalCodeDetail, carrying that office as the details extra.
 */
package com.code.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.code.search.activity.PostalCodeDetail;
import com.code.search.model.PostalCodeInfo;

import java.util.List;

/**
 * Lists post offices with their PIN codes. A tap on a row opens PostalCodeDetail with that office.
 */
public class PostalCodeAdapter extends ArrayAdapter<PostalCodeInfo> {

    public PostalCodeAdapter(Context context, List<PostalCodeInfo> offices) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, offices);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass reuses or inflates the row and fills text1 with the item's toString,
        // which the next two lines overwrite.
        View row = super.getView(position, convertView, parent);
        final PostalCodeInfo office = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(office.getPostOfficeName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(office.getPinCode());
        // A new listener is set on every bind, because a recycled row would otherwise open the
        // office it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PostalCodeInfo is Serializable, so the whole object travels in the Intent as the
                // details extra.
                getContext().startActivity(new Intent(getContext(), PostalCodeDetail.class).putExtra("details", office));
            }
        });
        return row;
    }
}
