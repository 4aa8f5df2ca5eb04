/*
 * Data holder for abnormal orders: shop name, order time, paid price as text, and mobile.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 异常订单分页列表
 */
public class UnusualOrder {

    public List<ListBean> list;

    public static class ListBean {
        public String shopname;
        public String ordertime;
        public String pay_price;
        public String mobile;
    }
}
