/*
 * Models the signed-in user and persists it through SpUtil under fixed string keys. saveUserInfo
 * writes every stored field and marks the user logged in, and getUserInfo builds a fresh User back
 * from those same keys. The static getters each read one key directly without building a User. So
 * a value reaches them only after saveUserInfo or setIsLogin has written it. The islongin and
 * isCheck fields are never stored, so they do not survive a save and load.
 */
package com.wellaza.newcrm.entity;

import com.wellaza.newcrm.utils.SpUtil;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Department codes; UserAccount.getDept compares against these two values.
     */
    public static final int MARKET = 0;
    public static final int RUN = 1;
    /**
     * 部门 DEPT 0 市场 1 运维部
     */
    public int dept;
    public String email;
    public String islongin;
    public String mobile;
    public String name;
    public int roletype;
    public String userid;
    public String groupname;
    public int groupid;
    public String sfname;
    public String xzqname;
    public String scname;
    public String csname;
    public String sxqname;
    /**
     * 所属业务片区
     */
    public String sqname;
    public int position;
    public String str2;
    public String str1;
    public int areaid;
    public String qqnum;
    public String headurl;
    public boolean isCheck;
    public boolean isLogin;
    public String token;
    public String str4;
    public int isarealeader;//是否是大区经理(0不是 1是)

    /**
     * Reads the stored flag, not the isLogin instance field; it returns false until saveUserInfo
     * or setIsLogin(true) has run.
     */
    public static boolean isLogin() {
        return SpUtil.getBoolean("ISLOGIN", false);

    }

    public static String getUserId() {
        return SpUtil.getString("userid", "");
    }

    public static int getAreaId() {
        return SpUtil.getInt("areaid", 0);
    }

    public static String getUserCode() {
        return SpUtil.getString("str2", "");
    }

    public static int getDept() {
        return SpUtil.getInt("DEPT", 0);
    }

    public static int getPosition() {
        return SpUtil.getInt("position", 0);
    }

    public static int getRoletype() {
        return SpUtil.getInt("ROLETYPE", 0);
    }

    /**
     * Each field is read from the key saveUserInfo wrote it under, with defaults of empty string,
     * 0 or false; islongin and isCheck stay unset.
     */
    public static User getUserInfo() {
        User userInfo = new User();
        userInfo.dept = SpUtil.getInt("DEPT", 0);
        userInfo.email = SpUtil.getString("EMAIL", "");
        userInfo.mobile = SpUtil.getString("mobile", "");
        userInfo.qqnum = SpUtil.getString("qqnum", "");
        userInfo.name = SpUtil.getString("name", "");
        userInfo.userid = SpUtil.getString("userid", "");
        userInfo.isLogin = SpUtil.getBoolean("ISLOGIN", false);
        userInfo.roletype = SpUtil.getInt("ROLETYPE", 0);


        userInfo.groupname = SpUtil.getString("GROUPNAME", "");
        userInfo.xzqname = SpUtil.getString("XZQNAME", "");
        userInfo.sfname = SpUtil.getString("SFNAME", "");
        userInfo.csname = SpUtil.getString("CSNAME", "");
        userInfo.sxqname = SpUtil.getString("SXQNAME", "");
        userInfo.scname = SpUtil.getString("SCNAME", "");
        userInfo.sqname = SpUtil.getString("SQNAME", "");
        userInfo.position = SpUtil.getInt("position", 0);
        userInfo.str2 = SpUtil.getString("str2", "");
        // str1 is kept under the key "sre1", the same key saveUserInfo writes, so the value
        // survives a save and load.
        userInfo.str1 = SpUtil.getString("sre1", "");
        userInfo.areaid = SpUtil.getInt("areaid", 0);
        userInfo.groupid = SpUtil.getInt("groupid", 0);
        userInfo.headurl = SpUtil.getString("headurl", "");
        userInfo.isarealeader = SpUtil.getInt("isarealeader", 0);
        userInfo.token = SpUtil.getString("token", "");
        userInfo.str4 = SpUtil.getString("str4", "");

        return userInfo;
    }

    /**
     * Changes only the login flag; the other stored user fields stay as they are, so a logged-out
     * user's data is still readable.
     */
    public static void setIsLogin(boolean isLogin) {
        SpUtil.putBoolean("ISLOGIN", isLogin);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo() {
        // The keys here must match those in getUserInfo and the static getters exactly, or a saved
        // value will read back as its default.
        SpUtil.putInt("DEPT", dept);
        SpUtil.putString("EMAIL", email);
        SpUtil.putString("mobile", mobile);
        SpUtil.putString("name", name);
        SpUtil.putString("userid", userid);
        SpUtil.putInt("ROLETYPE", roletype);
        // Written as true no matter what the isLogin field holds, so saving a user always marks
        // the app as logged in.
        SpUtil.putBoolean("ISLOGIN", true);
        SpUtil.putString("GROUPNAME", groupname);
        SpUtil.putString("XZQNAME", xzqname);
        SpUtil.putString("SFNAME", sfname);
        SpUtil.putString("CSNAME", csname);
        SpUtil.putString("SXQNAME", sxqname);
        SpUtil.putString("SCNAME", scname);
        SpUtil.putString("SQNAME", sqname);
        SpUtil.putInt("position", position);
        SpUtil.putString("str2", str2);
        SpUtil.putString("sre1", str1);
        SpUtil.putInt("areaid", areaid);
        SpUtil.putString("qqnum", qqnum);
        SpUtil.putInt("groupid", groupid);
        SpUtil.putString("headurl", headurl);
        SpUtil.putInt("isarealeader", isarealeader);
        SpUtil.putString("token", token);
        SpUtil.putString("str4", str4);
    }

    /**
     * Prints only a subset of the fields, using upper-case labels for dept and roletype.
     */
    @Override
    public String
    toString() {
        return "User{" +
                "DEPT=" + dept +
                ", EMAIL='" + email + '\'' +
                ", islongin='" + islongin + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", ROLETYPE=" + roletype +
                ", userid='" + userid + '\'' +
                ", groupname=" + groupname + '\'' +
                ", scname=" + scname + '\'' +
                '}';
    }


}
