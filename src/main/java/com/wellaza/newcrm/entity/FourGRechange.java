/*
 * Data holder for a page of 4G data top-ups: a total count and per-shop rows whose dates, amount
 * and remaining data are all text.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 4G流量充值记录分页列表
 */
public class FourGRechange {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        public String createtime;//充值日期
        public String expdate;//有效截止日期
        public String chargeamount;//充值金额（元）
        public String remain;//剩余流量（G）
    }
}
