/*
 * Data holder for one page of approved activities. Each row carries the shop, its address, the
 * date range, the user and discount types coded as numbers, and a status code.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 已审批活动分页列表
 */
public class ApproalActivityInfo {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String shopname;
        public String address;
        public String begindate;
        public String enddate;
        /**
         * 0：无限制 1：新用户 2：老用户
         */
        public int usertype;
        /**
         * 0：立减 1：随机
         */
        public int bentype;
        public int status;
    }
}
