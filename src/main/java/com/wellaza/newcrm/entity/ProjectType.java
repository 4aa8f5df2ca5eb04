/*
 * Plain holder of a project type id, item code and name.
 */
package com.wellaza.newcrm.entity;

public class ProjectType {

    public String id;
    public int item;
    public String name;
}
