/*
 * Plain holder of an equipment id, type and quantity.
 */
package com.wellaza.newcrm.entity;

public class Equipment {

    public String equipid;
    public int type;
    public int qty;
}
