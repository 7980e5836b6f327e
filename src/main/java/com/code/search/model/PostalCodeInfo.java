package com.code.search.model;

import java.io.Serializable;

/**
 * One row of pincodes, passed to PostalCodeDetail as the "details" extra. CodeDatabase fills the
 * fields in column order: officename, pincode, officeType, Deliverystatus, divisionname, regionname,
 * circlename, taluk, districtname, statename, telephone, related_suboffice, related_headoffice.
 */
public class PostalCodeInfo implements Serializable {

    private String postOfficeName;
    private String pinCode;
    private String circle;
    private String taluk;
    private String division;
    private String region;
    private String district;
    private String state;
    private String country;
    private String telephone;
    private String email;
    private String fax;
    private String website;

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

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
