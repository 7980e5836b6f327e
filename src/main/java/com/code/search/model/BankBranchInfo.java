/*
 * Carries one IFSC row from CodeDatabase through BankAdapter to BankDetail. The fields are filled
 * by column position, so their names do not describe what they hold. The tests read the bank from
 * getPostOfficeName, the IFSC code from getPinCode and the branch name from getDistrict.
 */
package com.code.search.model;

import java.io.Serializable;

/**
 * One row of ifsc_codes, passed to BankDetail as the "details" extra. CodeDatabase fills the
 * fields in column order: bank, ifsc, micr_code, branch, address, contact, city, district, state.
 */
public class BankBranchInfo implements Serializable {

    /**
     * Holds the bank name, for example ICICI BANK LIMITED for MICR 600229002.
     */
    private String postOfficeName;
    /**
     * Holds the IFSC code, for example SBIN0001110; BankAdapter shows it on a row's second line.
     */
    private String pinCode;
    private String branchName;
    /**
     * Holds the branch name, for example NEW DELHI MAIN BRANCH for SBIN0000691. BankAdapter titles
     * a row with it when every row belongs to one bank.
     */
    private String district;
    private String state;
    private String division;
    private String circle;
    private String city;
    private String contact;

    public String getPostOfficeName() {
        return postOfficeName;
    }

    public void setPostOfficeName(String postOfficeName) {
        this.postOfficeName = postOfficeName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
