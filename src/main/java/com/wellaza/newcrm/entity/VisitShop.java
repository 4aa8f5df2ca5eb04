/*
 * Data holder for shops that can be picked for a visit or withdrawal, with id, name, owner and
 * phone.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 可选拜访/撤店商户分页列表
 */
public class VisitShop {

    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        public String bossname;
        public String telphone;
    }
}
