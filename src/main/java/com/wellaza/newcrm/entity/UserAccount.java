/*
 * Describes an account row and supplies static helpers that turn role and department codes into
 * display labels.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class UserAccount implements Serializable {

    public String name;
    public String groupid;

    /*** 0组员, 1组长, 2兼职  */
    public int roletype;
    /*** 0市场, 1运维  */
    public int dept;
    public String bcname;
    //可操作业务员账户，0-可以，1-不可以
    public  int isAbleOperat;
    public String userid;
    public String headurl;

    /**
     * 1 gives "组长", 0 "组员" and 2 "兼职"; any other code, such as 3, gives an empty string.
     */
    public static String getRoleType(int roleType) {
        return roleType == 1 ? "组长" : roleType == 0 ? "组员" : roleType == 2 ? "兼职" : "";
    }

    /**
     * Compares against User.MARKET (0) and User.RUN (1); any other value gives an empty string.
     */
    public static String getDept(int dept) {
        return dept == User.MARKET ? "市场部" : dept == User.RUN ? "运维部" : "";
    }
}
