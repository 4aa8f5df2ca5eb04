/*
 * Plain user record with login, contact and mobile password fields, a status and an illegal login
 * count, and no logic.
 */
package com.wellaza.newcrm.entity;

public class FreeUser {

    public String id;
    public String userName;
    public String realName;
    public String email;
    public String phone;
    public String mobile;
    public String createTime;
    public int status;
    public String password;
    public String plainPassword;
    public String flag;
    public String mobileRegTime;
    public String mobilePw;
    public String mobilePwExpire;
    public String mobilePwUptime;
    public String agent;
    public int illegalLoginCnt;
    public String tokenId;
}
