/*
 * Plain holder of a shop's id, names, address and order count.
 */
package com.wellaza.newcrm.entity;

public class Analyze {
    public int shopid;
    public String name;
    public String shopname;
    public String address;
    public int order_number;
}
