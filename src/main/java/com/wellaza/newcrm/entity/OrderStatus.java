/*
 * Data holder for the online work-order status list: shop id, name and a numeric status per row.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 上线工单状态列表
 */
public class OrderStatus {

    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        /**
         * 0：待上线 1：已上线 2：待审批 3：未提交
         */
        public int status;
    }
}
