/*
 * Shows one branch record passed in the launching intent under the "details" key and lets the user
 * share it as text. onCreate sets up the toolbar and ads first, then reads the extra.
 * showBankDetails writes each non-null field to a text view and appends a matching "label : value"
 * line to shareText. The share button's onClick hands that text to shareDetails, so the shared
 * message holds exactly the lines showBankDetails appended.
 */
package com.code.search.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.search.BaseActivity;
import com.code.search.R;
import com.code.search.helper.AdHelper;
import com.code.search.model.BankBranchInfo;
import com.google.android.gms.ads.AdView;

public class BankDetail extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    /**
     * Holds one "label : value" line per non-null field. It is created only when the intent holds
     * details, so it stays null if the activity opens without them.
     */
    private StringBuilder shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);

        setupToolbar();
        setupAds();

        // The extra is read twice, once for this check and once for the cast. A missing extra
        // skips display entirely and leaves every text view with its layout text.
        if (getIntent().getSerializableExtra("details") != null) {

            BankBranchInfo getResponse = (BankBranchInfo) getIntent()
                    .getSerializableExtra("details");

            // Must exist before showBankDetails runs, because that method appends to it without
            // checking.
            shareText = new StringBuilder();
            showBankDetails(getResponse);

        }
    }

    /**
     * Each block checks one getter, puts the value in a view and appends the same value under a
     * string resource label, so the shared text lists exactly the fields shown. A null field
     * leaves its view unchanged and adds no line. For example, a record with only a pin code and a
     * state yields two lines, labelled with R.string.ifsc and R.string.address, in that order.
     */
    private void showBankDetails(BankBranchInfo getResponse) {
        TextView bankNameText = (TextView) findViewById(R.id.bankNameText);
        TextView ifscText = (TextView) findViewById(R.id.ifscText);
        TextView micrCodeText = (TextView) findViewById(R.id.micrCodeText);
        TextView branchNameText = (TextView) findViewById(R.id.branchText);
        TextView addressText = (TextView) findViewById(R.id.addressText);
        TextView contactText = (TextView) findViewById(R.id.contactText);
        TextView cityText = (TextView) findViewById(R.id.cityText);
        TextView districtText = (TextView) findViewById(R.id.districtText);
        TextView stateText = (TextView) findViewById(R.id.stateText);


        if (getResponse != null) {

            if (getResponse.getPostOfficeName() != null) {
                bankNameText.setText(getResponse.getPostOfficeName());
                shareText.append(getString(R.string.bankName)).append(" : ").append(getResponse.getPostOfficeName()).append("\n");
            }
            if (getResponse.getPinCode() != null) {
                ifscText.setText(getResponse.getPinCode());
                shareText.append(getString(R.string.ifsc)).append(" : ").append(getResponse.getPinCode()).append("\n");
            }
            if (getResponse.getBranchName() != null) {
                micrCodeText.setText(getResponse.getBranchName());
                shareText.append(getString(R.string.micrCode)).append(" : ").append(getResponse.getBranchName()).append("\n");
            }
            if (getResponse.getDistrict() != null) {
                branchNameText.setText(getResponse.getDistrict());
                shareText.append(getString(R.string.branch)).append(" : ").append(getResponse.getDistrict()).append("\n");
            }
            if (getResponse.getState() != null) {
                // Only this value is trimmed, on both the view and the shared line, so the two
                // stay identical.
                addressText.setText(getResponse.getState().trim());
                shareText.append(getString(R.string.address)).append(" : ").append(getResponse.getState().trim()).append("\n");
            }
            if (getResponse.getDivision() != null) {
                contactText.setText(getResponse.getDivision());
                shareText.append(getString(R.string.contactText)).append(" : ").append(getResponse.getDivision()).append("\n");
            }
            if (getResponse.getCircle() != null) {
                cityText.setText(getResponse.getCircle());
                shareText.append(getString(R.string.city)).append(" : ").append(getResponse.getCircle()).append("\n");
            }
            if (getResponse.getCity() != null) {
                districtText.setText(getResponse.getCity());
                shareText.append(getString(R.string.district)).append(" : ").append(getResponse.getCity()).append("\n");
            }
            if (getResponse.getContact() != null) {
                stateText.setText(getResponse.getContact());
                shareText.append(getString(R.string.state)).append(" : ").append(getResponse.getContact()).append("\n");
            }
        }
    }

    /**
     * Registers this activity as the share button's click listener and installs the toolbar as the
     * action bar. getSupportActionBar is used only after setSupportActionBar, so it returns this
     * toolbar's bar.
     */
    private void setupToolbar() {
        findViewById(R.id.ib_share).setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.bank_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(BankDetail.this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.bankDetails));

        // The up arrow finishes this activity and returns to whatever is below it on the back
        // stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads a banner into this layout's adView and requests an interstitial that AdHelper shows as
     * soon as it loads.
     */
    private void setupAds() {
        //ADS
        AdHelper adHelper = new AdHelper(getApplicationContext(), (AdView) findViewById(R.id.adView));
        //BANNER
        adHelper.loadBanner();
        //INTERSTITIAL ADS
        adHelper.loadInterstitial();
    }

    @Override
    public void onClick(View v) {
        shareDetails(shareText, getString(R.string.send_bank_to));

    }
}
