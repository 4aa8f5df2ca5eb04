/*
 * Data holder for a page of shop-withdrawal work orders. Each row holds the order and shop ids,
 * shop and owner contact, planned and completed dates, the operator, the marketer's contact, and
 * progress and assignability flags kept as numeric text.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 撤店工单分页列表
 */
public class DrawOrder {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String orderid;
        public int shopid;
        public String shopname;
        public String address;
        public String bossname;
        public String telphone;
        public String worktime;//计划撤店日期
        public String completetime;//撤店完成日期
        public String operatename;//撤店运维
        public String memo;
        public String marketname;
        public String markettel;
        /**
         * 数字文本，0：待审批 1：已审批
         */
        public String progress;
        /**
         * "1" 表示可撤店、可指派
         */
        public String isassign;
    }
}
