/*
 * Holds today's order summary as five integer counts, including totals and shops signed today.
 */
package com.wellaza.newcrm.entity;

public class TodayOrder {

    /**
     * totalOrderNumber : 200
     * totalShop : 1
     * ordergt : 3
     * orderlt : 2
     * todaySignShop : 3
     */

    public int totalOrderNumber;
    public int totalShop;
    public int ordergt;
    public int orderlt;
    public int todaySignShop;
}
