/*
 * Serializable area node like AreaInfo, but parentcode is an int and the optional fields are typed
 * as String.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class ManageAreaInfo implements Serializable {

    public String code;
    public String name;
    public int nodetype;
    public int parentcode;
    public String memo;
    public String defaultrate;
    public String defalutdeposit;
    public int businessdistrict;
    public String str1;
    public String str2;
    public String str3;
    public String totpeple;
}
