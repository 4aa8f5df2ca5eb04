/*
 * Holds one shop's identity and address, two contact name and mobile pairs, and its total order
 * count.
 */
package com.wellaza.newcrm.entity;

public class TotalData {
    public String shopname;
    public String address;
    public String shopid;
    public String BDmobile;
    public String BDname;
    public String OPmobile;
    public String OPname;
    public int totalOrderNum;
}
