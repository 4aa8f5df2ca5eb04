/*
 * Data holder for a page of shop positions; latitude and longitude arrive as text, not numbers.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 商户位置分页列表
 */
public class ShopLocationInfo {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        public String address;
        public String latitude;
        public String longitude;
    }
}
