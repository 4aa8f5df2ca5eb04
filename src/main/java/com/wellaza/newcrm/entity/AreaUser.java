/*
 * Serializable user record with an isCheck selection flag, a role type, a creation time, and many
 * untyped Object fields that hold whatever value is assigned.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class AreaUser implements Serializable {
    public String userid;
    public String name;
    public boolean isCheck;
    public String islongin;
    public String str3;
    public long createtime;
    public int dept;
    public Object headurl;
    public Object email;
    public Object mobile;
    public Object qqnum;
    public Object password;
    public Object str1;
    public Object str5;
    public Object str4;
    public String str2;
    public Object str6;
    public int roletype;
}
