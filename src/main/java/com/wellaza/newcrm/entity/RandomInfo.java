/*
 * Holds one random tier as strings: randmin, randmax, ratio and rid.
 */
package com.wellaza.newcrm.entity;

public class RandomInfo {

    public String randmin;
    public String randmax;
    public String ratio;
    public String rid;

}
