/*
 * Plain holder of a user id and name.
 */
package com.wellaza.newcrm.entity;

public class Joinperson {
    public String userid;
    public String name;
}
