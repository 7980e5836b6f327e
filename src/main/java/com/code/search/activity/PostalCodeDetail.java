/*
 * Shows one post office record passed in the launching intent under the "details" key and lets the
 * user share it as text. onCreate configures the toolbar and ads, then stores the extra in
 * getResponse and creates sb before calling showPostalCodeDetails, because that method reads both
 * fields. showPostalCodeDetails fills eleven labelled text views and appends a "label : value"
 * line to sb for each non-null field. The share button's onClick passes sb to shareDetails.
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
import com.code.search.model.PostalCodeInfo;
import com.google.android.gms.ads.AdView;

public class PostalCodeDetail extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    /**
     * Set only from the intent extra. showPostalCodeDetails reads this field instead of taking a
     * parameter, so it must be assigned before that call.
     */
    private PostalCodeInfo getResponse;
    /**
     * Share text built during display. It remains null when the intent carries no details, and
     * onClick still passes it to shareDetails in that case.
     */
    private StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postalcode_detail);

        setupToolbar();

        setupAds();

        // Without the extra, neither field is set and no view is filled.
        if (getIntent().getSerializableExtra("details") != null) {

            getResponse = (PostalCodeInfo) getIntent()
                    .getSerializableExtra("details");

            sb = new StringBuilder();

            showPostalCodeDetails();
        }
    }

    /**
     * Registers this activity as the share button's click listener, then installs the toolbar as
     * the action bar before configuring it through getSupportActionBar.
     */
    private void setupToolbar() {
        findViewById(R.id.ib_share).setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.postal_code_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(PostalCodeDetail.this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.pincodeDetail_title));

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
     * Loads a banner into this layout's adView and requests an interstitial that AdHelper shows
     * once it loads.
     */
    private void setupAds() {
        //ADS
        AdHelper adHelper = new AdHelper(getApplicationContext(), (AdView) findViewById(R.id.adView));
        //BANNER
        adHelper.loadBanner();
        //INTERSTITIAL ADS
        adHelper.loadInterstitial();
    }

    /**
     * Each getter is checked on its own, so a partial record fills only some views. The share text
     * gets its lines in the fixed order of the blocks below, office name first and state last. For
     * example, a record with just a pin code and a district produces two lines: the pincodeText
     * label with the code, then the districtText label with the district.
     */
    private void showPostalCodeDetails() {
        TextView officeNameText = (TextView) findViewById(R.id.officeNameText);
        TextView pincodeText = (TextView) findViewById(R.id.pincodeText);
        TextView divisionText = (TextView) findViewById(R.id.divisionText);
        TextView regionText = (TextView) findViewById(R.id.regionText);
        TextView circleText = (TextView) findViewById(R.id.circleText);
        TextView talukText = (TextView) findViewById(R.id.talukText);
        TextView relatedSubOfficeText = (TextView) findViewById(R.id.relatedSubOfficeText);
        TextView relatedHeadOfficeText = (TextView) findViewById(R.id.relatedHeadOfficeText);
        TextView officeTypeText = (TextView) findViewById(R.id.officeTypeText);
        TextView districtText = (TextView) findViewById(R.id.districtText);
        TextView stateText = (TextView) findViewById(R.id.stateText);


        // Covers the method running with no record assigned; every view then keeps its layout text
        // and sb gets no lines.
        if (getResponse != null) {

            if (getResponse.getPostOfficeName() != null) {
                officeNameText.setText(getResponse.getPostOfficeName());
                sb.append(getString(R.string.officeName)).append(" : ").append(getResponse.getPostOfficeName()).append("\n");
            }
            if (getResponse.getPinCode() != null) {
                pincodeText.setText(getResponse.getPinCode());
                sb.append(getString(R.string.pincodeText)).append(" : ").append(getResponse.getPinCode()).append("\n");
            }
            if (getResponse.getDivision() != null) {
                divisionText.setText(getResponse.getDivision());
                sb.append(getString(R.string.divisionText)).append(" : ").append(getResponse.getDivision()).append("\n");
            }
            if (getResponse.getRegion() != null) {
                regionText.setText(getResponse.getRegion());
                sb.append(getString(R.string.regionText)).append(" : ").append(getResponse.getRegion()).append("\n");
            }
            if (getResponse.getCircle() != null) {
                circleText.setText(getResponse.getCircle());
                sb.append(getString(R.string.circleText)).append(" : ").append(getResponse.getCircle()).append("\n");
            }
            if (getResponse.getTaluk() != null) {
                talukText.setText(getResponse.getTaluk());
                sb.append(getString(R.string.talukText)).append(" : ").append(getResponse.getTaluk()).append("\n");
            }
            if (getResponse.getRelatedSubOffice() != null) {
                relatedSubOfficeText.setText(getResponse.getRelatedSubOffice());
                sb.append(getString(R.string.relatedSubOfficeText)).append(" : ").append(getResponse.getRelatedSubOffice()).append("\n");
            }
            if (getResponse.getRelatedHeadOffice() != null) {
                relatedHeadOfficeText.setText(getResponse.getRelatedHeadOffice());
                sb.append(getString(R.string.relatedHeadOfficeText)).append(" : ").append(getResponse.getRelatedHeadOffice()).append("\n");
            }
            if (getResponse.getOfficeType() != null) {
                officeTypeText.setText(getResponse.getOfficeType());
                sb.append(getString(R.string.officeTypeText)).append(" : ").append(getResponse.getOfficeType()).append("\n");
            }
            if (getResponse.getDistrict() != null) {
                districtText.setText(getResponse.getDistrict());
                sb.append(getString(R.string.districtText)).append(" : ").append(getResponse.getDistrict()).append("\n");
            }
            if (getResponse.getState() != null) {
                stateText.setText(getResponse.getState());
                sb.append(getString(R.string.stateText)).append(" : ").append(getResponse.getState()).append("\n");
            }
        }
    }

    @Override
    public void onClick(View v) {
        shareDetails(sb, getString(R.string.send_pincode_to));

    }
}
