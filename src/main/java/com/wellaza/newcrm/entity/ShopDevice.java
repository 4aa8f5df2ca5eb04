/*
 * Holds a shop's device setup: account ids and passwords, lan1 and lan2, product type and version,
 * card and serial numbers, expiry, an isown flag, and ShopEquipmentInfosBean rows with rent and
 * buy quantities.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

public class ShopDevice {

    public int shopid;
    public String shopname;
    public String tvuid;
    public String tvpwd;
    public String xtuid;
    public String xtpwd;
    public String lan1;
    public String lan2;
    public String protype;
    public String proversion;
    public String cardno;
    public String serialno;
    public String expdate;
    public String memo;
    public int isown;
    public String mstscpwd;
    public List<ShopEquipmentInfosBean> shopEquipmentInfos;

    public static class ShopEquipmentInfosBean {

        public int shopid;
        public String equipid;
        public int rentqty;
        public int buyqty;
        public String name;
    }
}
