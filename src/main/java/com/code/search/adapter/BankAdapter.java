package com.code.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.code.search.activity.BankDetail;
import com.code.search.model.BankBranchInfo;

import java.util.List;

/**
 * Lists branches over the caller's own list. A tap on a row opens BankDetail with that branch.
 */
public class BankAdapter extends ArrayAdapter<BankBranchInfo> {

    /**
     * True when every row is of the one bank already chosen, so a row names the branch, not the
     * bank.
     */
    private boolean sameBank;

    public BankAdapter(Context context, List<BankBranchInfo> branches, boolean sameBank) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, branches);
        this.sameBank = sameBank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final BankBranchInfo branch = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(sameBank ? branch.getDistrict() : branch.getPostOfficeName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(sameBank ? branch.getPinCode()
                : branch.getDistrict() + " - " + branch.getPinCode());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), BankDetail.class).putExtra("details", branch));
            }
        });
        return row;
    }
}
