/*
 * Holds a user-type code and the number of users of that type.
 */
package com.wellaza.newcrm.entity;

/**
 * 用户组信息
 */
public class TaskUserTeam {
    public int usertype;
    public int usernum;
}
