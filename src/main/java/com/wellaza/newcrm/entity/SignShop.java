/*
 * Plain data holder for a signed shop's contact, area and online-status details.
 */
package com.wellaza.newcrm.entity;

public class SignShop {

    public String address;
    public String shopname;
    public int shopid;
    public String areaid;
    public String bossname;
    public String telephoneno;
    public String sqname;
    public String isonline;
    public String areaname;

}
