/*
 * Holds one activity record: shop and area ids, date range, benamount, minconsume and buspercent
 * as strings, billstatus, status and roleType codes, and RandomInfo tiers.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

public class OneApproalActivityInfo {

    public String begindate;
    public String enddate;
    public String shopname;
    public int bentype;
    public String benamount;
    public String minconsume;
    public int maxtimes;
    public int usertype;
    public String id;
    public String memo;
    public int billstatus;
    public int roleType;
    public int status;
    public String shopid;
    public String areaid;
    public String buspercent;
    public List<RandomInfo> randomDetails;


}
