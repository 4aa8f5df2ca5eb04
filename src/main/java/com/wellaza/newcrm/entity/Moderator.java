/*
 * Plain holder of a user id with module and item codes.
 */
package com.wellaza.newcrm.entity;

public class Moderator {
    public String userid;
    public int module;
    public int item;
}
