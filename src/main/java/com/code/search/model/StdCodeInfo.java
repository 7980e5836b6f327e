package com.code.search.model;

/**
 * One row of std_codes: the code and its place.
 */
public class StdCodeInfo {

    private String stdCode;
    private String placeName;

    public String getStdCode() {
        return stdCode;
    }

    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
