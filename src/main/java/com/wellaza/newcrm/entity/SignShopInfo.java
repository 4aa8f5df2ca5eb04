/*
 * Data holder for a page of signed or pending shops: a total count and rows with identity, owner,
 * area, bank rate, rental terms, and sign and online dates.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 已签约/待签约商户分页列表
 */
public class SignShopInfo {

    public int total;
    public List<ListEntity> list;

    /**
     * Serializable so a row can be passed between screens as the "sign_shop_id" extra.
     */
    public static class ListEntity implements Serializable {
        public String shopid;
        public String signid;
        public String sid;
        public String shopname;
        public String bossname;
        public String vicename;//副负责人
        public String telephoneno;
        public String address;
        public String areaid;
        public String areaname;
        /**
         * Kept as text like the other numeric fields here, the money amounts included, so any
         * arithmetic on them needs parsing first.
         */
        public String bankrate;
        public String province;
        public String city;
        public String idnumber;
        /**
         * 租用类型，数字文本："0" 不租 "1" 天租 "2" 月租
         */
        public String platformtype;
        public String rentmoney;
        public String endmoney;
        public String startmoney;
        public String startdate;
        /**
         * null 表示尚未创建工单
         */
        public String isonline;
        public String onlinedate;
        public String signdate;
    }
}
