/*
 * Plain data with no logic: an int total beside a list of flat rows, whose fields match
 * ShopOffLineInfo's rows one for one, though the two row types are unrelated.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 已开通（在线）商户分页列表
 */
public class ShopOnLineInfo {

    public int total;
    public List<ListEntity> list;

    public static class ListEntity {
        public int shop_id;
        public String shopname;
        public String address;
        public String bossname;
        public String telephoneno;
        public int orderno;//今日订单
        public int newuserno;
        public int olduserno;
        public int monthorderno;
        public int yestorderno;
        public int opendays;
    }
}
