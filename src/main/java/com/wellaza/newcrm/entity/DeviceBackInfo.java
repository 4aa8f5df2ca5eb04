/*
 * Data holder for a page of device registrations: a total count and per-shop rows with date, memo
 * and a list of equipment names with quantities.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 设备领取、归还及维修登记分页列表
 */
public class DeviceBackInfo {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int shopid;
        public String shopname;
        public String registerdate;
        public String memo;//退回原因
        public List<EquipmentsBean> equipments;

        public static class EquipmentsBean {
            public String name;
            public int qty;
        }
    }
}
