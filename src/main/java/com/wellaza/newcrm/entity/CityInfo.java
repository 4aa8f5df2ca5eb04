/*
 * Pairs a city name with a city id, and compares instances by both fields.
 */
package com.wellaza.newcrm.entity;

public class CityInfo {
    public String city_name;
    public String city_id;

    public CityInfo(String city_name, String city_id) {
        this.city_name = city_name;
        this.city_id = city_id;
    }

    /**
     * Both fields must match, and null matches only null, so ("A", null) equals ("A", null) but
     * not ("A", "1").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CityInfo cityInfo = (CityInfo) o;

        if (city_name != null ? !city_name.equals(cityInfo.city_name) : cityInfo.city_name != null)
            return false;
        return city_id != null ? city_id.equals(cityInfo.city_id) : cityInfo.city_id == null;
    }
}
