/*
 * Serializable item with objectid, objname, nodetype, sqname, flag, and an isCheck selection flag.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class ShopOrAreas implements Serializable {

    public int objectid;
    public String objname;
    public int nodetype;
    public String sqname;
    public String flag;
    public boolean isCheck;
}
