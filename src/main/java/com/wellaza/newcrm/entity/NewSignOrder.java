package com.wellaza.newcrm.entity;

public class NewSignOrder {
    public int totalOrderNumber;//	总订单数
    public int orderGrowth;//	订单数增长
    /**
     * The growth rate is stored, not computed from the order counts here.
     */
    public double orderGrowthRate;//	订单数增长率
    public int monthSignShop;//	月签约店铺数
    public int lastMonthSighShop;//	上月签约店铺数
    public int lataTotalOrderNumber;//	上月总订单数
}
