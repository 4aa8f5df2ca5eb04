package com.wellaza.newcrm.entity;

/**
 * {
 * "key":"0.5",
 * "msg":"开单率低"
 * },
 * {
 * "key":"1.0",
 * "msg":"开单率30%"
 * },
 * {
 * "key":"2.0",
 * "msg":"开单率30%"
 * },
 */

public class TodayOrderSet {

    /**
     * key : 0.5
     * msg : 开单率低
     */
    public float key;
    /**
     * A threshold key read as a float, paired with the message shown for it.
     */
    public String msg;
}
