/*
 * Plain holder of a shop's contact, boss, address, province, city, sqname and sign date.
 */
package com.wellaza.newcrm.entity;

public class ShopInfoDetails {

    public int shopid;
    public String name;
    public String mobile;
    public String shopname;
    public String bossname;
    public String telephoneno;
    public String address;
    public String province;
    public String city;
    public String sqname;
    public String signdate;
}
