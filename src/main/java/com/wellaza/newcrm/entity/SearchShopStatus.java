/*
 * Data holder for a page of shop-status search results: shop, address and owner contact, today's
 * order count, new and old user counts, and an online flag kept as text.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 商户状态搜索结果
 */
public class SearchShopStatus {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int shop_id;
        public String shopname;
        public String address;
        public String bossname;
        public String telephoneno;
        public int orderno;//今日订单
        public int newuserno;
        public int olduserno;
        /**
         * "0"：在线 "1"：离线
         */
        public String isOnLine;
    }
}
