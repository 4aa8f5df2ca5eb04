/*
 * Plain data holder for one shop's payout bank account, with the account holder, bank, branch and
 * location, and the shop's id and name.
 */
package com.wellaza.newcrm.entity;

public class ShopRemitInfo {

    public String accountname;
    public int shopid;
    public String bankbranch;
    public String mobile;
    public String accountno;
    public String bankcode;
    public String bank;
    public String banktype;
    public String shopname;
    public String city;
    public String province;
}
