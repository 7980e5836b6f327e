/*
 * Carries one post office row from CodeDatabase through PostalCodeAdapter to PostalCodeDetail. Its
 * thirteen fields match the thirteen pincodes columns one to one, in declaration order.
 * PostalCodeAdapter reads only the office name and PIN code for its rows.
 */
package com.code.search.model;

import java.io.Serializable;

/**
 * One row of pincodes, passed to PostalCodeDetail as the "details" extra. CodeDatabase fills the
 * fields in column order: officename, pincode, officeType, Deliverystatus, divisionname, regionname,
 * circlename, taluk, districtname, statename, telephone, related_suboffice, related_headoffice.
 */
public class PostalCodeInfo implements Serializable {

    /**
     * Filled from the officename column and used as a PostalCodeAdapter row's title. Every field
     * is a String, so the object can be serialized whole for the Intent extra.
     */
    private String postOfficeName;
    /**
     * Filled from the pincode column and kept as text; it forms the second line of an adapter row.
     */
    private String pinCode;
    private String officeType;
    private String deliveryStatus;
    /**
     * divisionname, regionname and circlename fill division, region and circle, in that order.
     */
    private String division;
    private String region;
    private String circle;
    /**
     * taluk, districtname and statename fill taluk, district and state, in that order.
     */
    private String taluk;
    private String district;
    private String state;
    private String telephone;
    /**
     * related_suboffice and related_headoffice fill the last two fields, in that order.
     */
    private String relatedSubOffice;
    private String relatedHeadOffice;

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

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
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

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getTaluk() {
        return taluk;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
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

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRelatedSubOffice() {
        return relatedSubOffice;
    }

    public void setRelatedSubOffice(String relatedSubOffice) {
        this.relatedSubOffice = relatedSubOffice;
    }

    public String getRelatedHeadOffice() {
        return relatedHeadOffice;
    }

    public void setRelatedHeadOffice(String relatedHeadOffice) {
        this.relatedHeadOffice = relatedHeadOffice;
    }
}
