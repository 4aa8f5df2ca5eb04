/*
 * Immutable value set once in the constructor. The fields are private with no setters, and the
 * getters only return what was passed in, with no range check on the coordinates.
 */
package com.wellaza.newcrm.entity;

/**
 * One successful location fix: coordinates and a readable place name.
 */
public class LocationBean {

    private double latitude;
    private double longitude;
    private String locName;

    public LocationBean(double latitude, double longitude, String locName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locName = locName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocName() {
        return locName;
    }
}
