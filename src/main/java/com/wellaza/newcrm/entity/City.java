/*
 * Plain holder of a city code and name.
 */
package com.wellaza.newcrm.entity;

public class City {

    public String code;
    public String name;
}
