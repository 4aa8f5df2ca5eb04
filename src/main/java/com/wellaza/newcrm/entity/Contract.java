/*
 * Plain holder of a contract's user id, title, url and timestamps.
 */
package com.wellaza.newcrm.entity;

public class Contract {

    public String userId;
    public String title;
    public String url;
    public long lastUpdateTime;
    public String createTime;
    public int id;
}
