/*
 * Data holder for a work order's log, each entry with time, name, mobile and detail text.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 上线工单日志记录
 */
public class OrderStatusDetail {

    public List<ListBean> list;

    public static class ListBean {
        public String time;
        public String name;
        public String mobile;
        public String detail;
    }
}
