/*
 * Plain holder of one punch: a check time string, user id, inout_tag, GPS label, and an untyped
 * memo and picture.
 */
package com.wellaza.newcrm.entity;

public class Punch {
    public String checktime;
    public String userid;
    public int inout_tag;
    public String id;
    public Object memo;
    public Object picurl;
    public String gpslabel;
}
