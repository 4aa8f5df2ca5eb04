/*
 * Data holder for a page of customer visit records: time, shop, topic, memo and a signed flag per
 * row.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 客户拜访记录分页列表
 */
public class VisitRecordInfo {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String visittime;
        public String shopname;
        public String visittopic;
        public String memo;
        /**
         * 1：已签约，其他：未签约
         */
        public int issign;
    }
}
