/*
 * Pairs a province name and id. Both equals and hashCode are built from the two fields, so equal
 * instances land in the same slot of hash-based collections.
 */
package com.wellaza.newcrm.entity;

public class ProvinceInfo{
    public String province_name;
    public String province_id;

    public ProvinceInfo(String province_name, String province_id) {
        this.province_name = province_name;
        this.province_id = province_id;
    }

    /**
     * Equal only when both name and id match, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProvinceInfo that = (ProvinceInfo) o;

        if (province_name != null ? !province_name.equals(that.province_name) : that.province_name != null)
            return false;
        return province_id != null ? province_id.equals(that.province_id) : that.province_id == null;
    }

    /**
     * Computes 31 * nameHash + idHash, using 0 for a null field, so (null, "a") gives 31 * 0 + 97
     * = 97.
     */
    @Override
    public int hashCode() {
        int result = province_name != null ? province_name.hashCode() : 0;
        result = 31 * result + (province_id != null ? province_id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProvinceInfo{" +
                "province_name='" + province_name + '\'' +
                ", province_id='" + province_id + '\'' +
                '}';
    }
}
