/*
 * Plain pair of an order count and an int order time.
 */
package com.wellaza.newcrm.entity;

public class MonthOrder {
    public int ordernumber;
    public int ordertime;

}
