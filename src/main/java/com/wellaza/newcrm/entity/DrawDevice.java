/*
 * Plain holder of a shop's equipment, rent quantity and name; currentnum is a boxed Integer, so it
 * can be null.
 */
package com.wellaza.newcrm.entity;

public class DrawDevice {

    public int shopid;
    public String equipid;
    public int rentqty;
    public Integer currentnum;
    public String name;
}
