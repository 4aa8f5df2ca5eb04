package com.wellaza.newcrm.entity;

/**
 * Version record of a given type, with its status code.
 */
public class VersionType{


    /**
     * id : 1
     * type : crm
     * version : 1.0.0
     * status : A
     */

    public String id;
    public String type;
    public String version;
    public String status;
}
