package com.code.search.model;

/**
 * One row of vehicle_codes, filled in column order: code, place, state.
 */
public class PinCodeRecord {

    private String pinCode;
    private String postOfficeName;
    private String district;

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPostOfficeName() {
        return postOfficeName;
    }

    public void setPostOfficeName(String postOfficeName) {
        this.postOfficeName = postOfficeName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
