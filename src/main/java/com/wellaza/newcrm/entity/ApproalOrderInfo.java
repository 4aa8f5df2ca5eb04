/*
 * Data holder for the online work orders awaiting approval. Each row holds the shop, owner
 * contact, area, bank rate, settlement bank account, the marketer's contact, a memo and three
 * document URLs.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 待审批上线工单列表
 */
public class ApproalOrderInfo {

    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        public String address;
        public String bossname;
        public String telephoneno;
        public String areaname;
        public double bankrate;
        public String bank;
        public String bankbranch;
        public String accountname;
        public String accountno;
        public String marketname;
        public String marketmobile;
        public String memo;
        public String identityurl;
        public String accounturl;
        public String registrationurl;
    }
}
