/*
 * Plain holder of a device id, name and count.
 */
package com.wellaza.newcrm.entity;

public class Devices {

    public String id;
    public String name;
    public int num;
}
