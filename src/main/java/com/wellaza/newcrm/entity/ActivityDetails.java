/*
 * Plain holder of id, pid, ratio and the randmin/randmax bounds, with no behavior.
 */
package com.wellaza.newcrm.entity;

public class ActivityDetails {
    public String id;
    public String pid;
    public int ratio;
    public int randmax;
    public int randmin;
}
