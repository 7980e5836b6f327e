/*
 * Plain holder for one vehicle code row: vehicleCode, place and state take the code, place and
 * state columns in that order. It has no behaviour beyond its accessors.
 */
package com.code.search.model;

/**
 * One row of vehicle_codes, filled in column order: code, place, state.
 */
public class PinCodeRecord {

    private String vehicleCode;
    private String place;
    private String state;

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
