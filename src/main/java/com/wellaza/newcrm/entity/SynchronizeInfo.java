/*
 * Data holder for business registration sync progress. Each shop row has its address, settlement
 * bank account, submit and approval times, and the mobile to notify.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 工商（开户）信息同步进度列表
 */
public class SynchronizeInfo {

    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        public String address;
        public String bank;
        public String bankbranch;
        public String accountname;
        public String accountno;
        public String createtime;//提交时间
        public String last_update_time;//审批时间
        public String notifymobile;
    }
}
